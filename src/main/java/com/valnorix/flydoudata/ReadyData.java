/*
 * Holds one article's title and content, both starting as empty strings, plus a single key/value
 * pair; each setValue call replaces the previous pair.
 */
package com.valnorix.flydoudata;

/********************************************************************************************
 * 数据流转换类
 * 
 * 注:通用型ReadyData
 * 
 ********************************************************************************************/
public class ReadyData {

	private String strKey = "";
	/**
	 * Stays null until setValue is first called, so get returns null before then.
	 */
	private String strValue;
	
	private String strTitle = "";
	private String strContent = "";
    //返回文章Title
	public String getTitle(){
		return strTitle;
	}
	
	//设置文章Title
	public void setTitle(String strTitle){
		this.strTitle = strTitle;
	}
	
	//返回文章内容
	public String getContent(){
		return strContent;
	}
	
	//设置文章内容
	public void setContent(String strContent){
		this.strContent = strContent;
	}
	
	//设置键值
	public void setValue(String strKey, String strValue){
		this.strKey = strKey;
		this.strValue = strValue;
	}

	//获取键值(不论键是否匹配都返回当前值)
	public String get(String key){
		return strValue;
    }
}
