/*
 * Converts between empty strings and the "NOFEIDOUDATA" marker in both directions, and drops one
 * trailing slash from a link.
 */
package com.valnorix.flydoudelicious;

//判断数据---------------------------------------------------------------------------------------------------------------------------
public class JudgeData{
	//判断数据
	public String outJudgeData(String strData){
		// Any string containing the marker, even as part of longer text, becomes empty.
		if(strData.contains("NOFEIDOUDATA")){
			return "";
		}else{
			return strData;
		}
	}
	
	//判断数据
	public String inJudgeData(String strData){
		if(strData==null||strData.equals("")){
			return "NOFEIDOUDATA";
		}else{
			return strData;
		}
	}
	
	//选取Href
	public String aboutHref(String strHref){
		String strReturn = "";
		int iLength=strHref.length();
		// Only one final slash is removed; for example, "a/b//" becomes "a/b/".
		strReturn = strHref.substring(iLength-1, iLength);
		if(strReturn.equals("/")){
			strReturn = strHref.substring(0, iLength-1);
		}else{
			strReturn = strHref;
		}
		return strReturn;
	}
	
}
