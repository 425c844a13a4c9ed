/*
 * Supplies fixed, hard-coded menu data: one list of thirteen top-level labels and thirteen lists
 * of title-and-link entries, one list per method, each built anew on every call. The entry lists
 * are filled in source order through the private helper DataMethod, which wraps one title and one
 * href in a new HashMap under the keys "title" and "href" and appends it, so list position follows
 * call order. The class holds no fields and shares no state between calls, so the methods can be
 * called in any order and as often as needed. Every href uses the same host and path prefix and
 * differs only in its trailing number, and nothing here fetches or checks those links.
 */
package com.valnorix.flydoudata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no explicit constructor, so the implicit no-argument one is used. Since there are no fields,
 * one instance behaves exactly like any other. A caller can keep one instance or make a new one
 * per call and get the same results either way.
 */
public class getData {
	
	/**
	 * 大类列表
	 */
	public List<String> dataTypeBig(){
		// Builds a new ArrayList on each call. A caller that sorts, removes from or appends to the
		// returned list changes only its own copy, and the next call returns all thirteen labels
		// again in this order. Unlike the other public methods, the elements here are plain
		// strings with no link attached, so they are added directly rather than through
		// DataMethod.
		List<String> list = new ArrayList<String>();
		// ArrayList keeps insertion order, so this label is at index 0 and the last add below is
		// at index 12. The thirteen entry-list methods appear further down in the same order as
		// these labels, and their doc comments name the matching label. No code here maps an index
		// of this list to one of those methods, so inserting or moving a label here moves nothing
		// else.
		list.add("功效");
		list.add("人群");
		list.add("菜品");
		list.add("菜系");
		list.add("小吃");
		list.add("主食");
		list.add("烘焙甜品");
		list.add("蔬菜水果");
		list.add("肉类水产");
		// This label has slash characters inside one string and stays a single list element. The
		// doc comment of its matching entry method writes the same words without the slashes, so
		// comparing the two strings character by character would find them unequal.
		list.add("蛋/奶/豆");
		list.add("场景节日");
		list.add("厨具工艺");
		list.add("口味");
		// Returns exactly thirteen elements, one per add call above, and none of them is null or
		// empty.
		return list;
	}

	
	/**
	 * 功效 列表
	 */
	public List<HashMap<String, String>> dataTypeSmallGX(){
		// A fresh list is built for every call and filled only through DataMethod, so each element
		// is a new two-key map. The list ends with 119 entries, one per call below. It starts at
		// ArrayList's default capacity and is resized several times while it fills. The work is
		// small, but it is repeated on every call because nothing here caches the result.
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		// Each call appends one map at the current end, so this title lands at index 0 and the one
		// on the last call line lands at index 118. To add an entry, add a call with the title
		// first and the href second, in DataMethod's parameter order. Swapping the two arguments
		// would still compile, since both are String, but the link would then sit under the title
		// key.
		DataMethod(list, "瘦身", "http://m.haodou.com/recipe/all/321");
		DataMethod(list, "补肾", "http://m.haodou.com/recipe/all/347");
		DataMethod(list, "祛寒", "http://m.haodou.com/recipe/all/52282");
		DataMethod(list, "丰胸", "http://m.haodou.com/recipe/all/323");
		DataMethod(list, "美容", "http://m.haodou.com/recipe/all/320");
		DataMethod(list, "排毒", "http://m.haodou.com/recipe/all/350");
		DataMethod(list, "补钙", "http://m.haodou.com/recipe/all/7254");
		DataMethod(list, "补血", "http://m.haodou.com/recipe/all/341");
		DataMethod(list, "补铁", "http://m.haodou.com/recipe/all/21747");
		DataMethod(list, "补锌", "http://m.haodou.com/recipe/all/64735");
		DataMethod(list, "补虚", "http://m.haodou.com/recipe/all/54913");
		DataMethod(list, "补水", "http://m.haodou.com/recipe/all/7245");
		DataMethod(list, "补气", "http://m.haodou.com/recipe/all/28877");
		DataMethod(list, "补心", "http://m.haodou.com/recipe/all/84170");
		DataMethod(list, "壮阳", "http://m.haodou.com/recipe/all/58319");
		DataMethod(list, "活血化瘀", "http://m.haodou.com/recipe/all/342");
		DataMethod(list, "祛风散寒", "http://m.haodou.com/recipe/all/52274");
		DataMethod(list, "抗疲劳", "http://m.haodou.com/recipe/all/582");
		DataMethod(list, "去湿气", "http://m.haodou.com/recipe/all/93064");
		DataMethod(list, "抗癌", "http://m.haodou.com/recipe/all/412");
		DataMethod(list, "增强记忆力", "http://m.haodou.com/recipe/all/73523");
		DataMethod(list, "滋阴润燥", "http://m.haodou.com/recipe/all/2200");
		DataMethod(list, "提高免疫力", "http://m.haodou.com/recipe/all/16699");
		DataMethod(list, "美白", "http://m.haodou.com/recipe/all/2792");
		DataMethod(list, "防晒", "http://m.haodou.com/recipe/all/49510");
		DataMethod(list, "祛痘", "http://m.haodou.com/recipe/all/61162");
		DataMethod(list, "护肝", "http://m.haodou.com/recipe/all/344");
		DataMethod(list, "明目", "http://m.haodou.com/recipe/all/325");
		DataMethod(list, "去火", "http://m.haodou.com/recipe/all/7553");
		DataMethod(list, "乌发", "http://m.haodou.com/recipe/all/324");
		DataMethod(list, "防脱发", "http://m.haodou.com/recipe/all/82727");
		DataMethod(list, "利尿", "http://m.haodou.com/recipe/all/339");
		DataMethod(list, "清肺", "http://m.haodou.com/recipe/all/51086");
		DataMethod(list, "止咳", "http://m.haodou.com/recipe/all/6402");
		DataMethod(list, "安胎", "http://m.haodou.com/recipe/all/52319");
		DataMethod(list, "下奶", "http://m.haodou.com/recipe/all/57644");
		DataMethod(list, "调经", "http://m.haodou.com/recipe/all/78284");
		DataMethod(list, "暖宫", "http://m.haodou.com/recipe/all/71043");
		DataMethod(list, "延缓衰老", "http://m.haodou.com/recipe/all/331");
		DataMethod(list, "降血脂", "http://m.haodou.com/recipe/all/1143");
		DataMethod(list, "降血糖", "http://m.haodou.com/recipe/all/70001");
		DataMethod(list, "降血压", "http://m.haodou.com/recipe/all/1265");
		DataMethod(list, "降低胆固醇", "http://m.haodou.com/recipe/all/52262");
		DataMethod(list, "解酒", "http://m.haodou.com/recipe/all/812");
		DataMethod(list, "提神", "http://m.haodou.com/recipe/all/2085");
		DataMethod(list, "增高", "http://m.haodou.com/recipe/all/90637");
		DataMethod(list, "解暑", "http://m.haodou.com/recipe/all/1309");
		DataMethod(list, "生津止渴", "http://m.haodou.com/recipe/all/51544");
		DataMethod(list, "增肥", "http://m.haodou.com/recipe/all/351");
		DataMethod(list, "抗过敏", "http://m.haodou.com/recipe/all/81147");
		DataMethod(list, "安神", "http://m.haodou.com/recipe/all/54914");
		DataMethod(list, "健脾", "http://m.haodou.com/recipe/all/49249");
		DataMethod(list, "养胃", "http://m.haodou.com/recipe/all/348");
		DataMethod(list, "开胃", "http://m.haodou.com/recipe/all/1830");
		DataMethod(list, "促消化", "http://m.haodou.com/recipe/all/28658");
		DataMethod(list, "润肠通便", "http://m.haodou.com/recipe/all/338");
		DataMethod(list, "健脑益智", "http://m.haodou.com/recipe/all/52261");
		DataMethod(list, "强筋健骨", "http://m.haodou.com/recipe/all/84375");
		DataMethod(list, "凉血", "http://m.haodou.com/recipe/all/49577");
		DataMethod(list, "止痛", "http://m.haodou.com/recipe/all/52279");
		DataMethod(list, "抗菌", "http://m.haodou.com/recipe/all/52327");
		DataMethod(list, "防辐射", "http://m.haodou.com/recipe/all/349");
		DataMethod(list, "缓解压力", "http://m.haodou.com/recipe/all/83787");
		DataMethod(list, "糖尿病", "http://m.haodou.com/recipe/all/359");
		DataMethod(list, "高血压", "http://m.haodou.com/recipe/all/360");
		DataMethod(list, "高血脂", "http://m.haodou.com/recipe/all/392");
		DataMethod(list, "冠心病", "http://m.haodou.com/recipe/all/394");
		DataMethod(list, "痛风", "http://m.haodou.com/recipe/all/381");
		DataMethod(list, "动脉硬化", "http://m.haodou.com/recipe/all/602");
		DataMethod(list, "中风", "http://m.haodou.com/recipe/all/385");
		DataMethod(list, "肥胖", "http://m.haodou.com/recipe/all/52227");
		DataMethod(list, "痛经", "http://m.haodou.com/recipe/all/370");
		DataMethod(list, "贫血", "http://m.haodou.com/recipe/all/373");
		DataMethod(list, "月经不调", "http://m.haodou.com/recipe/all/415");
		DataMethod(list, "缺铁性贫血", "http://m.haodou.com/recipe/all/52312");
		DataMethod(list, "低血糖", "http://m.haodou.com/recipe/all/97531");
		DataMethod(list, "内分泌失调", "http://m.haodou.com/recipe/all/97533");
		DataMethod(list, "宫寒", "http://m.haodou.com/recipe/all/97535");
		DataMethod(list, "气虚", "http://m.haodou.com/recipe/all/93690");
		DataMethod(list, "哮喘", "http://m.haodou.com/recipe/all/363");
		DataMethod(list, "咽炎", "http://m.haodou.com/recipe/all/368");
		DataMethod(list, "口腔溃疡", "http://m.haodou.com/recipe/all/419");
		DataMethod(list, "肺热", "http://m.haodou.com/recipe/all/97536");
		DataMethod(list, "肺炎", "http://m.haodou.com/recipe/all/376");
		DataMethod(list, "咳嗽", "http://m.haodou.com/recipe/all/24163");
		DataMethod(list, "发烧", "http://m.haodou.com/recipe/all/41190");
		DataMethod(list, "鼻塞", "http://m.haodou.com/recipe/all/89585");
		DataMethod(list, "咽喉炎", "http://m.haodou.com/recipe/all/97537");
		DataMethod(list, "过敏性鼻炎", "http://m.haodou.com/recipe/all/97538");
		DataMethod(list, "过敏", "http://m.haodou.com/recipe/all/97539");
		DataMethod(list, "偏头痛", "http://m.haodou.com/recipe/all/97540");
		DataMethod(list, "风寒", "http://m.haodou.com/recipe/all/52335");
		DataMethod(list, "感冒", "http://m.haodou.com/recipe/all/390");
		DataMethod(list, "小儿咳嗽", "http://m.haodou.com/recipe/all/97056");
		DataMethod(list, "口臭", "http://m.haodou.com/recipe/all/97541");
		DataMethod(list, "牙痛", "http://m.haodou.com/recipe/all/97542");
		DataMethod(list, "掉头发", "http://m.haodou.com/recipe/all/97543");
		DataMethod(list, "晕车", "http://m.haodou.com/recipe/all/97544");
		DataMethod(list, "胃炎", "http://m.haodou.com/recipe/all/374");
		DataMethod(list, "胃痛", "http://m.haodou.com/recipe/all/97545");
		DataMethod(list, "胃寒", "http://m.haodou.com/recipe/all/87708");
		DataMethod(list, "腹泻", "http://m.haodou.com/recipe/all/389");
		DataMethod(list, "痔疮", "http://m.haodou.com/recipe/all/371");
		DataMethod(list, "消化不良", "http://m.haodou.com/recipe/all/810");
		DataMethod(list, "便秘", "http://m.haodou.com/recipe/all/814");
		DataMethod(list, "脂肪肝", "http://m.haodou.com/recipe/all/61347");
		DataMethod(list, "肾炎", "http://m.haodou.com/recipe/all/383");
		DataMethod(list, "尿频", "http://m.haodou.com/recipe/all/52316");
		DataMethod(list, "肾结石", "http://m.haodou.com/recipe/all/97549");
		DataMethod(list, "肾虚", "http://m.haodou.com/recipe/all/90320");
		DataMethod(list, "阳痿", "http://m.haodou.com/recipe/all/97550");
		DataMethod(list, "甲亢", "http://m.haodou.com/recipe/all/97551");
		DataMethod(list, "健忘", "http://m.haodou.com/recipe/all/817");
		DataMethod(list, "失眠", "http://m.haodou.com/recipe/all/813");
		DataMethod(list, "水肿", "http://m.haodou.com/recipe/all/8317");
		DataMethod(list, "骨折", "http://m.haodou.com/recipe/all/97552");
		DataMethod(list, "脾虚", "http://m.haodou.com/recipe/all/97553");
		DataMethod(list, "骨质疏松", "http://m.haodou.com/recipe/all/418");
		DataMethod(list, "骨质增生", "http://m.haodou.com/recipe/all/424");
		// The list is returned as a plain mutable ArrayList, not wrapped as unmodifiable. Changes
		// a caller makes reach only that caller's copy, because this call created the list and
		// every map in it.
		return list;
	}
	
	/**
	 * 人群 列表
	 */
	public List<HashMap<String, String>> dataTypeSmallRQ(){
		// Same pattern as the list above: a new list filled in call order, 35 entries long, from
		// index 0 for the first call to index 34 for the last.
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		// Titles are stored exactly as written. DataMethod does no trimming, escaping or encoding,
		// so the text passed here is the text a caller reads back under the title key.
		DataMethod(list, "孕妇", "http://m.haodou.com/recipe/all/800");
		DataMethod(list, "坐月子", "http://m.haodou.com/recipe/all/78888");
		DataMethod(list, "婴儿", "http://m.haodou.com/recipe/all/2800");
		DataMethod(list, "儿童", "http://m.haodou.com/recipe/all/391");
		DataMethod(list, "白领", "http://m.haodou.com/recipe/all/807");
		DataMethod(list, "老年人", "http://m.haodou.com/recipe/all/393");
		DataMethod(list, "备孕期", "http://m.haodou.com/recipe/all/94629");
		DataMethod(list, "孕早期", "http://m.haodou.com/recipe/all/93507");
		DataMethod(list, "孕中期", "http://m.haodou.com/recipe/all/94621");
		DataMethod(list, "孕晚期", "http://m.haodou.com/recipe/all/94632");
		DataMethod(list, "幼儿", "http://m.haodou.com/recipe/all/61588");
		DataMethod(list, "一岁宝宝", "http://m.haodou.com/recipe/all/97525");
		DataMethod(list, "两岁宝宝", "http://m.haodou.com/recipe/all/97526");
		DataMethod(list, "三岁宝宝", "http://m.haodou.com/recipe/all/97527");
		DataMethod(list, "青少年", "http://m.haodou.com/recipe/all/801");
		DataMethod(list, "小学生", "http://m.haodou.com/recipe/all/97529");
		DataMethod(list, "中学生", "http://m.haodou.com/recipe/all/97530");
		DataMethod(list, "考生", "http://m.haodou.com/recipe/all/40409");
		DataMethod(list, "更年期", "http://m.haodou.com/recipe/all/400");
		DataMethod(list, "司机", "http://m.haodou.com/recipe/all/75505");
		DataMethod(list, "运动员", "http://m.haodou.com/recipe/all/395");
		DataMethod(list, "体力劳动者", "http://m.haodou.com/recipe/all/75506");
		DataMethod(list, "脑力劳动者", "http://m.haodou.com/recipe/all/68982");
		DataMethod(list, "男性养生", "http://m.haodou.com/recipe/all/97528");
		DataMethod(list, "女性养生", "http://m.haodou.com/recipe/all/54574");
		DataMethod(list, "术后恢复", "http://m.haodou.com/recipe/all/75501");
		DataMethod(list, "气虚质", "http://m.haodou.com/recipe/all/357");
		DataMethod(list, "阳虚质", "http://m.haodou.com/recipe/all/358");
		DataMethod(list, "阴虚质", "http://m.haodou.com/recipe/all/361");
		DataMethod(list, "湿热质", "http://m.haodou.com/recipe/all/364");
		DataMethod(list, "痰湿质", "http://m.haodou.com/recipe/all/369");
		DataMethod(list, "血瘀质", "http://m.haodou.com/recipe/all/104921");
		DataMethod(list, "特禀质", "http://m.haodou.com/recipe/all/375");
		DataMethod(list, "气郁质", "http://m.haodou.com/recipe/all/377");
		DataMethod(list, "阳盛质", "http://m.haodou.com/recipe/all/97524");
		// No entry is checked against the others. A repeated title or href would simply appear
		// twice in the returned list, because nothing here removes duplicates.
		return list;
	}
	
	/**
	 * 菜品 列表
	 */
	public List<HashMap<String, String>> dataTypeSmallCP(){
		// Builds a new list of 39 entries on every call, in the order of the calls below.
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		DataMethod(list, "家常菜", "http://m.haodou.com/recipe/all/288");
		DataMethod(list, "私房菜", "http://m.haodou.com/recipe/all/308");
		DataMethod(list, "快手菜", "http://m.haodou.com/recipe/all/23898");
		DataMethod(list, "热菜", "http://m.haodou.com/recipe/all/298");
		DataMethod(list, "凉菜", "http://m.haodou.com/recipe/all/300");
		DataMethod(list, "素菜", "http://m.haodou.com/recipe/all/830");
		DataMethod(list, "蒸菜", "http://m.haodou.com/recipe/all/2388");
		DataMethod(list, "创意菜", "http://m.haodou.com/recipe/all/53055");
		DataMethod(list, "下酒菜", "http://m.haodou.com/recipe/all/1638");
		DataMethod(list, "下饭菜", "http://m.haodou.com/recipe/all/6534");
		DataMethod(list, "懒人食谱", "http://m.haodou.com/recipe/all/90257");
		// The same title and href pair is added again in dataTypeSmallCX, as a separate map
		// object. The two lists share no map instance, so editing one map on the caller's side
		// leaves the other list's entry unchanged. A caller that merges both lists will see this
		// pair twice.
		DataMethod(list, "西餐", "http://m.haodou.com/recipe/all/90535");
		DataMethod(list, "海鲜", "http://m.haodou.com/recipe/all/838");
		DataMethod(list, "药膳", "http://m.haodou.com/recipe/all/2571");
		DataMethod(list, "卤菜", "http://m.haodou.com/recipe/all/7767");
		DataMethod(list, "腌菜", "http://m.haodou.com/recipe/all/1753");
		DataMethod(list, "农家菜", "http://m.haodou.com/recipe/all/36303");
		DataMethod(list, "婴儿辅食", "http://m.haodou.com/recipe/all/57249");
		DataMethod(list, "汤", "http://m.haodou.com/recipe/all/304");
		DataMethod(list, "羹", "http://m.haodou.com/recipe/all/2757");
		DataMethod(list, "炖品", "http://m.haodou.com/recipe/all/2322");
		// This title is the same text as one of the labels returned by dataTypeBig. Here it is
		// just one entry in this list, with its own href, and it has no tie to the separate list
		// whose doc comment names that label. A text search across the label list and these entry
		// lists would match it in both places.
		DataMethod(list, "小吃", "http://m.haodou.com/recipe/all/829");
		DataMethod(list, "便当", "http://m.haodou.com/recipe/all/1898");
		DataMethod(list, "烧烤", "http://m.haodou.com/recipe/all/289");
		DataMethod(list, "串烧", "http://m.haodou.com/recipe/all/9174");
		DataMethod(list, "拼盘", "http://m.haodou.com/recipe/all/7118");
		DataMethod(list, "杂烩", "http://m.haodou.com/recipe/all/7945");
		DataMethod(list, "酱汁", "http://m.haodou.com/recipe/all/13312");
		DataMethod(list, "火锅", "http://m.haodou.com/recipe/all/290");
		DataMethod(list, "干锅", "http://m.haodou.com/recipe/all/7111");
		DataMethod(list, "香锅", "http://m.haodou.com/recipe/all/2479");
		DataMethod(list, "佐料", "http://m.haodou.com/recipe/all/7413");
		DataMethod(list, "自制调味料", "http://m.haodou.com/recipe/all/93496");
		DataMethod(list, "包子馅", "http://m.haodou.com/recipe/all/51395");
		DataMethod(list, "馄饨馅", "http://m.haodou.com/recipe/all/98847");
		DataMethod(list, "饺子馅", "http://m.haodou.com/recipe/all/33594");
		DataMethod(list, "粽子", "http://m.haodou.com/recipe/all/965");
		DataMethod(list, "月饼", "http://m.haodou.com/recipe/all/4358");
		DataMethod(list, "月饼馅", "http://m.haodou.com/recipe/all/52070");
		// Returns the 39 maps in insertion order, index 0 through 38.
		return list;
	}
	
	/**
	 * 菜系 列表
	 */
	public List<HashMap<String, String>> dataTypeSmallCX(){
		// Builds 34 entries on every call, using the same DataMethod pattern as the other entry
		// lists.
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		DataMethod(list, "川菜", "http://m.haodou.com/recipe/all/201");
		DataMethod(list, "湘菜", "http://m.haodou.com/recipe/all/216");
		DataMethod(list, "粤菜", "http://m.haodou.com/recipe/all/215");
		DataMethod(list, "闽菜", "http://m.haodou.com/recipe/all/217");
		DataMethod(list, "浙菜", "http://m.haodou.com/recipe/all/218");
		DataMethod(list, "鲁菜", "http://m.haodou.com/recipe/all/214");
		DataMethod(list, "苏菜", "http://m.haodou.com/recipe/all/219");
		DataMethod(list, "徽菜", "http://m.haodou.com/recipe/all/220");
		DataMethod(list, "京菜", "http://m.haodou.com/recipe/all/223");
		DataMethod(list, "天津菜", "http://m.haodou.com/recipe/all/1952");
		DataMethod(list, "上海菜", "http://m.haodou.com/recipe/all/866");
		DataMethod(list, "渝菜", "http://m.haodou.com/recipe/all/31252");
		DataMethod(list, "东北菜", "http://m.haodou.com/recipe/all/222");
		DataMethod(list, "清真菜", "http://m.haodou.com/recipe/all/241");
		DataMethod(list, "豫菜", "http://m.haodou.com/recipe/all/867");
		DataMethod(list, "晋菜", "http://m.haodou.com/recipe/all/238");
		DataMethod(list, "赣菜", "http://m.haodou.com/recipe/all/236");
		DataMethod(list, "湖北菜", "http://m.haodou.com/recipe/all/869");
		DataMethod(list, "云南菜", "http://m.haodou.com/recipe/all/36080");
		DataMethod(list, "贵州菜", "http://m.haodou.com/recipe/all/225");
		DataMethod(list, "新疆菜", "http://m.haodou.com/recipe/all/240");
		DataMethod(list, "淮扬菜", "http://m.haodou.com/recipe/all/229");
		DataMethod(list, "潮州菜", "http://m.haodou.com/recipe/all/37839");
		DataMethod(list, "客家菜", "http://m.haodou.com/recipe/all/2408");
		DataMethod(list, "广西菜", "http://m.haodou.com/recipe/all/34063");
		DataMethod(list, "西北菜", "http://m.haodou.com/recipe/all/868");
		DataMethod(list, "香港美食", "http://m.haodou.com/recipe/all/97469");
		DataMethod(list, "台湾菜", "http://m.haodou.com/recipe/all/244");
		// This pair is also added in dataTypeSmallCP. Each method builds its own maps from its own
		// literals, so changing the href on one call line does not change the other. Both lines
		// must be edited if the two entries are meant to stay identical.
		DataMethod(list, "西餐", "http://m.haodou.com/recipe/all/90535");
		DataMethod(list, "日本料理", "http://m.haodou.com/recipe/all/251");
		DataMethod(list, "韩国料理", "http://m.haodou.com/recipe/all/253");
		DataMethod(list, "泰国菜", "http://m.haodou.com/recipe/all/1936");
		DataMethod(list, "法国菜", "http://m.haodou.com/recipe/all/75424");
		DataMethod(list, "意大利菜", "http://m.haodou.com/recipe/all/75423");
		// Returns the 34 entries. This list is independent of the one from dataTypeSmallCP, even
		// for the entry the two have in common.
		return list;
	}
	
	/**
	 * 小吃 列表
	 */
	public List<HashMap<String, String>> dataTypeSmallXC(){
		// Builds 23 entries on every call. Titles follow the call order below, not any sorted
		// order.
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		DataMethod(list, "北京小吃", "http://m.haodou.com/recipe/all/2053");
		DataMethod(list, "台湾小吃", "http://m.haodou.com/recipe/all/3208");
		DataMethod(list, "香港小吃", "http://m.haodou.com/recipe/all/6971");
		DataMethod(list, "广东小吃", "http://m.haodou.com/recipe/all/2888");
		DataMethod(list, "成都小吃", "http://m.haodou.com/recipe/all/2692");
		DataMethod(list, "陕西小吃", "http://m.haodou.com/recipe/all/3433");
		DataMethod(list, "上海小吃", "http://m.haodou.com/recipe/all/3488");
		DataMethod(list, "西安小吃", "http://m.haodou.com/recipe/all/3432");
		DataMethod(list, "武汉小吃", "http://m.haodou.com/recipe/all/2580");
		DataMethod(list, "天津小吃", "http://m.haodou.com/recipe/all/5179");
		DataMethod(list, "四川小吃", "http://m.haodou.com/recipe/all/95126");
		DataMethod(list, "南京小吃", "http://m.haodou.com/recipe/all/6458");
		DataMethod(list, "浙江小吃", "http://m.haodou.com/recipe/all/2813");
		DataMethod(list, "苏州小吃", "http://m.haodou.com/recipe/all/97569");
		DataMethod(list, "长沙小吃", "http://m.haodou.com/recipe/all/36208");
		DataMethod(list, "湖北小吃", "http://m.haodou.com/recipe/all/2666");
		DataMethod(list, "潮汕小吃", "http://m.haodou.com/recipe/all/89570");
		DataMethod(list, "新疆小吃", "http://m.haodou.com/recipe/all/6993");
		DataMethod(list, "云南小吃", "http://m.haodou.com/recipe/all/6496");
		DataMethod(list, "贵州小吃", "http://m.haodou.com/recipe/all/62492");
		DataMethod(list, "河南小吃", "http://m.haodou.com/recipe/all/6278");
		DataMethod(list, "澳门小吃", "http://m.haodou.com/recipe/all/86619");
		DataMethod(list, "重庆小吃", "http://m.haodou.com/recipe/all/97566");
		// Returns 23 maps at indexes 0 to 22. A caller that wants them sorted must sort its own
		// copy.
		return list;
	}
	
	/**
	 * 主食 列表
	 */
	public List<HashMap<String, String>> dataTypeSmallZS(){
		// Builds 19 entries per call. Several titles here are close variants of one another, such
		// as single-character and longer forms, and each stays a separate entry with its own href.
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		DataMethod(list, "炒饭", "http://m.haodou.com/recipe/all/890");
		DataMethod(list, "粥", "http://m.haodou.com/recipe/all/306");
		DataMethod(list, "面食", "http://m.haodou.com/recipe/all/903");
		DataMethod(list, "粉", "http://m.haodou.com/recipe/all/2645");
		DataMethod(list, "饼", "http://m.haodou.com/recipe/all/1234");
		DataMethod(list, "寿司", "http://m.haodou.com/recipe/all/1004");
		DataMethod(list, "饭", "http://m.haodou.com/recipe/all/1077");
		DataMethod(list, "盖浇饭", "http://m.haodou.com/recipe/all/1395");
		DataMethod(list, "煲仔饭", "http://m.haodou.com/recipe/all/9936");
		DataMethod(list, "石锅拌饭", "http://m.haodou.com/recipe/all/9834");
		DataMethod(list, "面", "http://m.haodou.com/recipe/all/999");
		DataMethod(list, "炒面", "http://m.haodou.com/recipe/all/1241");
		DataMethod(list, "馒头", "http://m.haodou.com/recipe/all/1750");
		DataMethod(list, "饺子", "http://m.haodou.com/recipe/all/896");
		DataMethod(list, "包子", "http://m.haodou.com/recipe/all/1096");
		DataMethod(list, "卷子", "http://m.haodou.com/recipe/all/5691");
		DataMethod(list, "糕点", "http://m.haodou.com/recipe/all/883");
		DataMethod(list, "汤圆", "http://m.haodou.com/recipe/all/2401");
		DataMethod(list, "馄饨", "http://m.haodou.com/recipe/all/2174");
		// Returns the 19 maps in the order added, with index 18 for the last call.
		return list;
	}
	
	/**
	 * 烘焙甜品 列表
	 */
	public List<HashMap<String, String>> dataTypeSmallHPTP(){
		// Builds 21 entries per call, using the same title-then-href calls as the other lists.
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		DataMethod(list, "烘焙", "http://m.haodou.com/recipe/all/291");
		DataMethod(list, "蛋糕", "http://m.haodou.com/recipe/all/827");
		DataMethod(list, "面包", "http://m.haodou.com/recipe/all/731");
		DataMethod(list, "饼干", "http://m.haodou.com/recipe/all/737");
		DataMethod(list, "派类", "http://m.haodou.com/recipe/all/1356");
		DataMethod(list, "披萨", "http://m.haodou.com/recipe/all/1288");
		DataMethod(list, "挞类", "http://m.haodou.com/recipe/all/75433");
		DataMethod(list, "果冻", "http://m.haodou.com/recipe/all/2097");
		DataMethod(list, "布丁", "http://m.haodou.com/recipe/all/2360");
		DataMethod(list, "冰淇淋", "http://m.haodou.com/recipe/all/786");
		DataMethod(list, "糖果", "http://m.haodou.com/recipe/all/997");
		DataMethod(list, "零食", "http://m.haodou.com/recipe/all/906");
		DataMethod(list, "甜品", "http://m.haodou.com/recipe/all/292");
		DataMethod(list, "饮品", "http://m.haodou.com/recipe/all/295");
		DataMethod(list, "冰品", "http://m.haodou.com/recipe/all/294");
		DataMethod(list, "糖水", "http://m.haodou.com/recipe/all/2062");
		DataMethod(list, "沙拉", "http://m.haodou.com/recipe/all/293");
		DataMethod(list, "茶饮", "http://m.haodou.com/recipe/all/1031");
		DataMethod(list, "酒水", "http://m.haodou.com/recipe/all/941");
		DataMethod(list, "花草茶", "http://m.haodou.com/recipe/all/6648");
		DataMethod(list, "果汁", "http://m.haodou.com/recipe/all/314");
		// Returns 21 maps at indexes 0 to 20.
		return list;
	}
	
	/**
	 * 蔬菜水果 列表
	 */
	public List<HashMap<String, String>> dataTypeSmallSCSG(){
		// Builds 66 entries per call, with vegetable and fruit titles mixed in one list. Nothing
		// in the data marks which group an entry belongs to, so only the title text tells them
		// apart.
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		DataMethod(list, "白菜", "http://m.haodou.com/recipe/all/39");
		DataMethod(list, "萝卜", "http://m.haodou.com/recipe/all/1046");
		DataMethod(list, "芹菜", "http://m.haodou.com/recipe/all/43");
		DataMethod(list, "菠菜", "http://m.haodou.com/recipe/all/46");
		DataMethod(list, "草莓", "http://m.haodou.com/recipe/all/163");
		DataMethod(list, "苹果", "http://m.haodou.com/recipe/all/159");
		DataMethod(list, "茼蒿", "http://m.haodou.com/recipe/all/71");
		DataMethod(list, "香菜", "http://m.haodou.com/recipe/all/74");
		DataMethod(list, "苋菜", "http://m.haodou.com/recipe/all/81");
		DataMethod(list, "菜苔", "http://m.haodou.com/recipe/all/20018");
		DataMethod(list, "甘蓝", "http://m.haodou.com/recipe/all/8969");
		DataMethod(list, "生菜", "http://m.haodou.com/recipe/all/69");
		DataMethod(list, "娃娃菜", "http://m.haodou.com/recipe/all/9207");
		DataMethod(list, "油麦菜", "http://m.haodou.com/recipe/all/1759");
		DataMethod(list, "莴笋", "http://m.haodou.com/recipe/all/135");
		DataMethod(list, "青菜", "http://m.haodou.com/recipe/all/1225");
		DataMethod(list, "紫甘蓝", "http://m.haodou.com/recipe/all/6504");
		DataMethod(list, "胡萝卜", "http://m.haodou.com/recipe/all/122");
		DataMethod(list, "土豆", "http://m.haodou.com/recipe/all/114");
		DataMethod(list, "山药", "http://m.haodou.com/recipe/all/144");
		DataMethod(list, "红薯", "http://m.haodou.com/recipe/all/116");
		DataMethod(list, "紫薯", "http://m.haodou.com/recipe/all/3137");
		DataMethod(list, "香芋", "http://m.haodou.com/recipe/all/2984");
		DataMethod(list, "洋葱", "http://m.haodou.com/recipe/all/120");
		DataMethod(list, "藕", "http://m.haodou.com/recipe/all/150");
		DataMethod(list, "荸荠", "http://m.haodou.com/recipe/all/176");
		DataMethod(list, "豆角", "http://m.haodou.com/recipe/all/183");
		DataMethod(list, "茄子", "http://m.haodou.com/recipe/all/186");
		DataMethod(list, "青椒", "http://m.haodou.com/recipe/all/187");
		DataMethod(list, "菜花", "http://m.haodou.com/recipe/all/701");
		DataMethod(list, "西兰花", "http://m.haodou.com/recipe/all/189");
		DataMethod(list, "西红柿", "http://m.haodou.com/recipe/all/190");
		DataMethod(list, "南瓜", "http://m.haodou.com/recipe/all/245");
		DataMethod(list, "四季豆", "http://m.haodou.com/recipe/all/1791");
		DataMethod(list, "秋葵", "http://m.haodou.com/recipe/all/13758");
		DataMethod(list, "蘑菇", "http://m.haodou.com/recipe/all/268");
		DataMethod(list, "香菇", "http://m.haodou.com/recipe/all/270");
		DataMethod(list, "金针菇", "http://m.haodou.com/recipe/all/272");
		DataMethod(list, "黑木耳", "http://m.haodou.com/recipe/all/277");
		DataMethod(list, "银耳", "http://m.haodou.com/recipe/all/278");
		DataMethod(list, "猴头菇", "http://m.haodou.com/recipe/all/275");
		DataMethod(list, "竹荪", "http://m.haodou.com/recipe/all/279");
		DataMethod(list, "茶树菇", "http://m.haodou.com/recipe/all/7243");
		DataMethod(list, "杏鲍菇", "http://m.haodou.com/recipe/all/274");
		DataMethod(list, "菌菇", "http://m.haodou.com/recipe/all/2504");
		DataMethod(list, "火龙果", "http://m.haodou.com/recipe/all/184");
		DataMethod(list, "梨", "http://m.haodou.com/recipe/all/165");
		DataMethod(list, "柠檬", "http://m.haodou.com/recipe/all/161");
		DataMethod(list, "山楂", "http://m.haodou.com/recipe/all/164");
		DataMethod(list, "柿子", "http://m.haodou.com/recipe/all/173");
		DataMethod(list, "香蕉", "http://m.haodou.com/recipe/all/160");
		DataMethod(list, "樱桃", "http://m.haodou.com/recipe/all/178");
		DataMethod(list, "柚子", "http://m.haodou.com/recipe/all/171");
		DataMethod(list, "枣", "http://m.haodou.com/recipe/all/182");
		DataMethod(list, "桔子", "http://m.haodou.com/recipe/all/1651");
		DataMethod(list, "橙", "http://m.haodou.com/recipe/all/4351");
		DataMethod(list, "香梨", "http://m.haodou.com/recipe/all/9327");
		DataMethod(list, "鸭梨", "http://m.haodou.com/recipe/all/10343");
		DataMethod(list, "红枣", "http://m.haodou.com/recipe/all/757");
		DataMethod(list, "金橘", "http://m.haodou.com/recipe/all/6180");
		DataMethod(list, "杏子", "http://m.haodou.com/recipe/all/10859");
		DataMethod(list, "白果", "http://m.haodou.com/recipe/all/151");
		DataMethod(list, "桂圆", "http://m.haodou.com/recipe/all/758");
		DataMethod(list, "板栗", "http://m.haodou.com/recipe/all/149");
		DataMethod(list, "甘蔗", "http://m.haodou.com/recipe/all/1075");
		DataMethod(list, "冬瓜", "http://m.haodou.com/recipe/all/237");
		// Returns the 66 maps in insertion order.
		return list;
	}
	
	
	/**
	 * 肉类水产 列表
	 */
	public List<HashMap<String, String>> dataTypeSmallRLSC(){
		// Builds the longest entry list in the file, 173 maps. The ArrayList starts at its default
		// capacity and grows several times while it fills, and that happens again on every call
		// because nothing here keeps the result between calls.
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		// The first call fills index 0. The last call in this method fills index 172, so a caller
		// reading by position must use indexes below 173.
		DataMethod(list, "猪肉", "http://m.haodou.com/recipe/all/5");
		DataMethod(list, "鲫鱼", "http://m.haodou.com/recipe/all/659");
		DataMethod(list, "带鱼", "http://m.haodou.com/recipe/all/660");
		DataMethod(list, "排骨", "http://m.haodou.com/recipe/all/8");
		DataMethod(list, "牛肉", "http://m.haodou.com/recipe/all/19");
		DataMethod(list, "羊肉", "http://m.haodou.com/recipe/all/22");
		DataMethod(list, "鸡肉", "http://m.haodou.com/recipe/all/633");
		DataMethod(list, "鸭肉", "http://m.haodou.com/recipe/all/640");
		DataMethod(list, "里脊", "http://m.haodou.com/recipe/all/6");
		DataMethod(list, "猪蹄", "http://m.haodou.com/recipe/all/9");
		DataMethod(list, "五花肉", "http://m.haodou.com/recipe/all/11");
		DataMethod(list, "猪排", "http://m.haodou.com/recipe/all/13");
		DataMethod(list, "腊肉", "http://m.haodou.com/recipe/all/17");
		DataMethod(list, "猪肚", "http://m.haodou.com/recipe/all/10");
		DataMethod(list, "猪血", "http://m.haodou.com/recipe/all/33");
		DataMethod(list, "猪皮", "http://m.haodou.com/recipe/all/14152");
		DataMethod(list, "猪耳", "http://m.haodou.com/recipe/all/17689");
		DataMethod(list, "猪肺", "http://m.haodou.com/recipe/all/15955");
		DataMethod(list, "猪肝", "http://m.haodou.com/recipe/all/15");
		DataMethod(list, "猪心", "http://m.haodou.com/recipe/all/14");
		DataMethod(list, "猪舌", "http://m.haodou.com/recipe/all/12797");
		DataMethod(list, "肥肠", "http://m.haodou.com/recipe/all/2875");
		DataMethod(list, "猪腰", "http://m.haodou.com/recipe/all/11950");
		DataMethod(list, "肥肉", "http://m.haodou.com/recipe/all/1054");
		DataMethod(list, "肉丸", "http://m.haodou.com/recipe/all/1559");
		DataMethod(list, "猪尾巴", "http://m.haodou.com/recipe/all/30442");
		DataMethod(list, "叉烧肉", "http://m.haodou.com/recipe/all/2307");
		DataMethod(list, "腊肠", "http://m.haodou.com/recipe/all/40464");
		DataMethod(list, "金华火腿", "http://m.haodou.com/recipe/all/7138");
		DataMethod(list, "火腿肠", "http://m.haodou.com/recipe/all/647");
		DataMethod(list, "午餐肉", "http://m.haodou.com/recipe/all/7676");
		DataMethod(list, "咸肉", "http://m.haodou.com/recipe/all/7538");
		DataMethod(list, "培根", "http://m.haodou.com/recipe/all/7");
		DataMethod(list, "酱肉", "http://m.haodou.com/recipe/all/12597");
		DataMethod(list, "卤肉", "http://m.haodou.com/recipe/all/2878");
		DataMethod(list, "熏肉", "http://m.haodou.com/recipe/all/648");
		DataMethod(list, "香肠", "http://m.haodou.com/recipe/all/31");
		DataMethod(list, "牛排", "http://m.haodou.com/recipe/all/21");
		DataMethod(list, "牛腩", "http://m.haodou.com/recipe/all/20");
		DataMethod(list, "牛百叶", "http://m.haodou.com/recipe/all/14725");
		DataMethod(list, "牛蹄筋", "http://m.haodou.com/recipe/all/24346");
		DataMethod(list, "牛里脊肉", "http://m.haodou.com/recipe/all/12727");
		DataMethod(list, "酱牛肉", "http://m.haodou.com/recipe/all/646");
		DataMethod(list, "牛肉干", "http://m.haodou.com/recipe/all/2416");
		DataMethod(list, "肥牛片", "http://m.haodou.com/recipe/all/13275");
		DataMethod(list, "牛腱子肉", "http://m.haodou.com/recipe/all/16080");
		DataMethod(list, "卤牛肉", "http://m.haodou.com/recipe/all/12834");
		DataMethod(list, "牛骨", "http://m.haodou.com/recipe/all/12273");
		DataMethod(list, "牛肉丸", "http://m.haodou.com/recipe/all/7332");
		DataMethod(list, "羊排", "http://m.haodou.com/recipe/all/23");
		DataMethod(list, "羊肉片", "http://m.haodou.com/recipe/all/15273");
		DataMethod(list, "羊肚", "http://m.haodou.com/recipe/all/24375");
		DataMethod(list, "羊血", "http://m.haodou.com/recipe/all/3445");
		DataMethod(list, "羊肝", "http://m.haodou.com/recipe/all/52096");
		DataMethod(list, "羊腿", "http://m.haodou.com/recipe/all/12370");
		DataMethod(list, "羊肉馅", "http://m.haodou.com/recipe/all/15826");
		DataMethod(list, "羊骨", "http://m.haodou.com/recipe/all/26278");
		DataMethod(list, "兔肉", "http://m.haodou.com/recipe/all/27");
		DataMethod(list, "驴肉", "http://m.haodou.com/recipe/all/26");
		DataMethod(list, "火腿", "http://m.haodou.com/recipe/all/29");
		DataMethod(list, "鸡", "http://m.haodou.com/recipe/all/3");
		DataMethod(list, "鸡翅", "http://m.haodou.com/recipe/all/47");
		DataMethod(list, "鸡腿", "http://m.haodou.com/recipe/all/48");
		DataMethod(list, "鸡爪", "http://m.haodou.com/recipe/all/49");
		DataMethod(list, "鸡胸脯肉", "http://m.haodou.com/recipe/all/51");
		DataMethod(list, "鸡肝", "http://m.haodou.com/recipe/all/635");
		DataMethod(list, "鸡心", "http://m.haodou.com/recipe/all/637");
		DataMethod(list, "鸡血", "http://m.haodou.com/recipe/all/14523");
		DataMethod(list, "鸡肫", "http://m.haodou.com/recipe/all/636");
		DataMethod(list, "乌骨鸡", "http://m.haodou.com/recipe/all/6233");
		DataMethod(list, "土鸡", "http://m.haodou.com/recipe/all/7242");
		DataMethod(list, "三黄鸡", "http://m.haodou.com/recipe/all/13284");
		DataMethod(list, "仔鸡", "http://m.haodou.com/recipe/all/15675");
		DataMethod(list, "鸡肉肠", "http://m.haodou.com/recipe/all/33025");
		DataMethod(list, "鸡杂", "http://m.haodou.com/recipe/all/50");
		DataMethod(list, "鸡肉丸", "http://m.haodou.com/recipe/all/34866");
		DataMethod(list, "鸡排", "http://m.haodou.com/recipe/all/1547");
		DataMethod(list, "乌鸡", "http://m.haodou.com/recipe/all/54");
		DataMethod(list, "鸭", "http://m.haodou.com/recipe/all/55");
		DataMethod(list, "鸭腿", "http://m.haodou.com/recipe/all/11633");
		DataMethod(list, "鸭脖", "http://m.haodou.com/recipe/all/1499");
		DataMethod(list, "鸭掌", "http://m.haodou.com/recipe/all/2269");
		DataMethod(list, "鸭翅", "http://m.haodou.com/recipe/all/2515");
		DataMethod(list, "鸭肠", "http://m.haodou.com/recipe/all/5914");
		DataMethod(list, "鸭肝", "http://m.haodou.com/recipe/all/56");
		DataMethod(list, "鸭舌", "http://m.haodou.com/recipe/all/2513");
		DataMethod(list, "鸭肫", "http://m.haodou.com/recipe/all/4873");
		DataMethod(list, "鸭血", "http://m.haodou.com/recipe/all/13911");
		DataMethod(list, "鸭架", "http://m.haodou.com/recipe/all/2521");
		DataMethod(list, "烤鸭", "http://m.haodou.com/recipe/all/2473");
		DataMethod(list, "板鸭", "http://m.haodou.com/recipe/all/2749");
		DataMethod(list, "鸭胗", "http://m.haodou.com/recipe/all/14225");
		DataMethod(list, "鹅肉", "http://m.haodou.com/recipe/all/642");
		DataMethod(list, "鹅肝", "http://m.haodou.com/recipe/all/58");
		DataMethod(list, "乳鸽", "http://m.haodou.com/recipe/all/1583");
		DataMethod(list, "鹌鹑", "http://m.haodou.com/recipe/all/863");
		DataMethod(list, "鸽子", "http://m.haodou.com/recipe/all/8303");
		DataMethod(list, "草鱼", "http://m.haodou.com/recipe/all/657");
		DataMethod(list, "鲤鱼", "http://m.haodou.com/recipe/all/658");
		DataMethod(list, "鲢鱼", "http://m.haodou.com/recipe/all/667");
		DataMethod(list, "鲈鱼", "http://m.haodou.com/recipe/all/662");
		DataMethod(list, "黑鱼", "http://m.haodou.com/recipe/all/665");
		DataMethod(list, "鲶鱼", "http://m.haodou.com/recipe/all/671");
		DataMethod(list, "青鱼", "http://m.haodou.com/recipe/all/668");
		DataMethod(list, "鳊鱼", "http://m.haodou.com/recipe/all/12989");
		DataMethod(list, "银鱼", "http://m.haodou.com/recipe/all/1318");
		DataMethod(list, "鲮鱼", "http://m.haodou.com/recipe/all/12411");
		DataMethod(list, "甲鱼", "http://m.haodou.com/recipe/all/6987");
		DataMethod(list, "牛蛙", "http://m.haodou.com/recipe/all/42");
		DataMethod(list, "田鸡", "http://m.haodou.com/recipe/all/616");
		DataMethod(list, "雪蛤", "http://m.haodou.com/recipe/all/6056");
		DataMethod(list, "黄鳝", "http://m.haodou.com/recipe/all/9995");
		DataMethod(list, "罗非鱼", "http://m.haodou.com/recipe/all/13330");
		DataMethod(list, "泥鳅", "http://m.haodou.com/recipe/all/675");
		DataMethod(list, "鳜鱼", "http://m.haodou.com/recipe/all/22275");
		DataMethod(list, "鲳鱼", "http://m.haodou.com/recipe/all/670");
		DataMethod(list, "武昌鱼", "http://m.haodou.com/recipe/all/2669");
		DataMethod(list, "鱼头", "http://m.haodou.com/recipe/all/2240");
		DataMethod(list, "三文鱼", "http://m.haodou.com/recipe/all/673");
		DataMethod(list, "鳕鱼", "http://m.haodou.com/recipe/all/663");
		DataMethod(list, "鳗鱼", "http://m.haodou.com/recipe/all/672");
		DataMethod(list, "墨鱼", "http://m.haodou.com/recipe/all/688");
		DataMethod(list, "鲅鱼", "http://m.haodou.com/recipe/all/664");
		DataMethod(list, "金枪鱼", "http://m.haodou.com/recipe/all/666");
		DataMethod(list, "黄鱼", "http://m.haodou.com/recipe/all/661");
		DataMethod(list, "秋刀鱼", "http://m.haodou.com/recipe/all/7450");
		DataMethod(list, "沙丁鱼", "http://m.haodou.com/recipe/all/1683");
		DataMethod(list, "多宝鱼", "http://m.haodou.com/recipe/all/10210");
		DataMethod(list, "石斑鱼", "http://m.haodou.com/recipe/all/13417");
		DataMethod(list, "比目鱼", "http://m.haodou.com/recipe/all/10499");
		DataMethod(list, "海鳗", "http://m.haodou.com/recipe/all/8638");
		DataMethod(list, "海鲫鱼", "http://m.haodou.com/recipe/all/14412");
		DataMethod(list, "鱼排", "http://m.haodou.com/recipe/all/8122");
		DataMethod(list, "鱼丸", "http://m.haodou.com/recipe/all/3731");
		DataMethod(list, "章鱼", "http://m.haodou.com/recipe/all/689");
		DataMethod(list, "基围虾", "http://m.haodou.com/recipe/all/12028");
		DataMethod(list, "河虾", "http://m.haodou.com/recipe/all/677");
		DataMethod(list, "虾皮", "http://m.haodou.com/recipe/all/569");
		DataMethod(list, "明虾", "http://m.haodou.com/recipe/all/20528");
		DataMethod(list, "虾仁", "http://m.haodou.com/recipe/all/679");
		DataMethod(list, "皮皮虾", "http://m.haodou.com/recipe/all/9517");
		DataMethod(list, "海虾", "http://m.haodou.com/recipe/all/15533");
		DataMethod(list, "龙虾", "http://m.haodou.com/recipe/all/681");
		DataMethod(list, "虾酱", "http://m.haodou.com/recipe/all/570");
		DataMethod(list, "海米", "http://m.haodou.com/recipe/all/2450");
		DataMethod(list, "虾丸", "http://m.haodou.com/recipe/all/7550");
		DataMethod(list, "大闸蟹", "http://m.haodou.com/recipe/all/14684");
		DataMethod(list, "河蟹", "http://m.haodou.com/recipe/all/14837");
		DataMethod(list, "海蟹", "http://m.haodou.com/recipe/all/1597");
		DataMethod(list, "蟹肉", "http://m.haodou.com/recipe/all/683");
		DataMethod(list, "螃蟹", "http://m.haodou.com/recipe/all/682");
		DataMethod(list, "文蛤", "http://m.haodou.com/recipe/all/12684");
		DataMethod(list, "扇贝", "http://m.haodou.com/recipe/all/3422");
		DataMethod(list, "鲍鱼", "http://m.haodou.com/recipe/all/686");
		DataMethod(list, "蛏子", "http://m.haodou.com/recipe/all/2232");
		DataMethod(list, "鱿鱼", "http://m.haodou.com/recipe/all/687");
		DataMethod(list, "海参", "http://m.haodou.com/recipe/all/691");
		DataMethod(list, "海蜇", "http://m.haodou.com/recipe/all/690");
		DataMethod(list, "海带", "http://m.haodou.com/recipe/all/692");
		DataMethod(list, "河蚌", "http://m.haodou.com/recipe/all/20432");
		DataMethod(list, "生蚝", "http://m.haodou.com/recipe/all/3037");
		DataMethod(list, "蛤蜊", "http://m.haodou.com/recipe/all/684");
		DataMethod(list, "田螺", "http://m.haodou.com/recipe/all/694");
		DataMethod(list, "螺蛳", "http://m.haodou.com/recipe/all/19203");
		DataMethod(list, "海虹", "http://m.haodou.com/recipe/all/13591");
		DataMethod(list, "北极贝", "http://m.haodou.com/recipe/all/10645");
		DataMethod(list, "海苔", "http://m.haodou.com/recipe/all/3380");
		DataMethod(list, "海螺", "http://m.haodou.com/recipe/all/10792");
		DataMethod(list, "墨鱼丸", "http://m.haodou.com/recipe/all/10692");
		DataMethod(list, "蟹柳", "http://m.haodou.com/recipe/all/13834");
		DataMethod(list, "鱼饼", "http://m.haodou.com/recipe/all/7762");
		DataMethod(list, "鱼柳", "http://m.haodou.com/recipe/all/24405");
		DataMethod(list, "紫菜", "http://m.haodou.com/recipe/all/695");
		// Returns 173 maps. Several titles are one phrase contained inside another, such as a base
		// title and a longer one that starts with it. Each is its own entry, so a caller doing
		// substring matching on titles may get more than one hit.
		return list;
	}
	
	/**
	 * 蛋奶豆 列表
	 */
	public List<HashMap<String, String>> dataTypeSmallDND(){
		// Builds 66 entries per call, with egg, dairy and bean titles in one flat list and no
		// marker between the groups.
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		DataMethod(list, "鸡蛋", "http://m.haodou.com/recipe/all/61");
		DataMethod(list, "鸭蛋", "http://m.haodou.com/recipe/all/65");
		DataMethod(list, "酸奶", "http://m.haodou.com/recipe/all/194");
		DataMethod(list, "牛奶", "http://m.haodou.com/recipe/all/193");
		DataMethod(list, "豆腐", "http://m.haodou.com/recipe/all/113");
		DataMethod(list, "黄豆芽", "http://m.haodou.com/recipe/all/698");
		DataMethod(list, "鹌鹑蛋", "http://m.haodou.com/recipe/all/67");
		DataMethod(list, "皮蛋", "http://m.haodou.com/recipe/all/70");
		DataMethod(list, "咸蛋", "http://m.haodou.com/recipe/all/1778");
		DataMethod(list, "鸡蛋白", "http://m.haodou.com/recipe/all/14936");
		DataMethod(list, "鸡蛋黄", "http://m.haodou.com/recipe/all/654");
		DataMethod(list, "鸭蛋黄", "http://m.haodou.com/recipe/all/13878");
		DataMethod(list, "咸鸭蛋", "http://m.haodou.com/recipe/all/72");
		DataMethod(list, "鹅蛋", "http://m.haodou.com/recipe/all/653");
		DataMethod(list, "土鸡蛋", "http://m.haodou.com/recipe/all/18065");
		DataMethod(list, "乌鸡蛋", "http://m.haodou.com/recipe/all/43259");
		DataMethod(list, "鸽子蛋", "http://m.haodou.com/recipe/all/15200");
		DataMethod(list, "卤蛋", "http://m.haodou.com/recipe/all/3074");
		DataMethod(list, "奶酪", "http://m.haodou.com/recipe/all/195");
		DataMethod(list, "奶油", "http://m.haodou.com/recipe/all/196");
		DataMethod(list, "奶粉", "http://m.haodou.com/recipe/all/197");
		DataMethod(list, "淡奶", "http://m.haodou.com/recipe/all/2965");
		DataMethod(list, "酥油", "http://m.haodou.com/recipe/all/202");
		DataMethod(list, "巧克力", "http://m.haodou.com/recipe/all/210");
		DataMethod(list, "黄油", "http://m.haodou.com/recipe/all/203");
		DataMethod(list, "炼乳", "http://m.haodou.com/recipe/all/40276");
		DataMethod(list, "低脂奶酪", "http://m.haodou.com/recipe/all/13424");
		DataMethod(list, "蚕豆", "http://m.haodou.com/recipe/all/134");
		DataMethod(list, "豆腐干", "http://m.haodou.com/recipe/all/115");
		DataMethod(list, "豆皮", "http://m.haodou.com/recipe/all/741");
		DataMethod(list, "黑豆", "http://m.haodou.com/recipe/all/136");
		DataMethod(list, "红豆", "http://m.haodou.com/recipe/all/129");
		DataMethod(list, "黄豆", "http://m.haodou.com/recipe/all/125");
		DataMethod(list, "绿豆", "http://m.haodou.com/recipe/all/128");
		DataMethod(list, "毛豆", "http://m.haodou.com/recipe/all/126");
		DataMethod(list, "青豆", "http://m.haodou.com/recipe/all/127");
		DataMethod(list, "小豆", "http://m.haodou.com/recipe/all/130");
		DataMethod(list, "香干", "http://m.haodou.com/recipe/all/745");
		DataMethod(list, "绿豆芽", "http://m.haodou.com/recipe/all/92");
		DataMethod(list, "腐竹", "http://m.haodou.com/recipe/all/740");
		DataMethod(list, "豆渣", "http://m.haodou.com/recipe/all/5690");
		DataMethod(list, "日本豆腐", "http://m.haodou.com/recipe/all/742");
		DataMethod(list, "冻豆腐", "http://m.haodou.com/recipe/all/9778");
		DataMethod(list, "豆浆", "http://m.haodou.com/recipe/all/117");
		DataMethod(list, "千张", "http://m.haodou.com/recipe/all/14512");
		DataMethod(list, "臭豆腐", "http://m.haodou.com/recipe/all/123");
		DataMethod(list, "板豆腐", "http://m.haodou.com/recipe/all/13193");
		DataMethod(list, "脆豆腐", "http://m.haodou.com/recipe/all/17471");
		DataMethod(list, "黑豆苗", "http://m.haodou.com/recipe/all/22229");
		DataMethod(list, "内脂豆腐", "http://m.haodou.com/recipe/all/14821");
		DataMethod(list, "豆腐丝", "http://m.haodou.com/recipe/all/2494");
		DataMethod(list, "油豆腐", "http://m.haodou.com/recipe/all/3216");
		DataMethod(list, "豆腐皮", "http://m.haodou.com/recipe/all/2144");
		DataMethod(list, "黄豆粉", "http://m.haodou.com/recipe/all/743");
		DataMethod(list, "豆腐卷", "http://m.haodou.com/recipe/all/38080");
		DataMethod(list, "素火腿", "http://m.haodou.com/recipe/all/66052");
		DataMethod(list, "素鸡", "http://m.haodou.com/recipe/all/10952");
		DataMethod(list, "豆沙", "http://m.haodou.com/recipe/all/1315");
		DataMethod(list, "红豆馅", "http://m.haodou.com/recipe/all/17283");
		DataMethod(list, "北豆腐", "http://m.haodou.com/recipe/all/13914");
		DataMethod(list, "南豆腐", "http://m.haodou.com/recipe/all/13686");
		DataMethod(list, "卤豆腐干", "http://m.haodou.com/recipe/all/67163");
		DataMethod(list, "香豆腐干", "http://m.haodou.com/recipe/all/13560");
		DataMethod(list, "豆浆粉", "http://m.haodou.com/recipe/all/82195");
		DataMethod(list, "素肉丝", "http://m.haodou.com/recipe/all/13346");
		DataMethod(list, "腐乳", "http://m.haodou.com/recipe/all/1776");
		// Returns 66 maps at indexes 0 to 65.
		return list;
	}
	
	/**
	 * 场景节日 列表
	 */
	public List<HashMap<String, String>> dataTypeSmallCJJR(){
		// Builds 38 entries per call. Meal times, occasions, festivals and seasons share one list
		// and differ only by their title text.
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		DataMethod(list, "早餐", "http://m.haodou.com/recipe/all/286");
		DataMethod(list, "午餐", "http://m.haodou.com/recipe/all/841");
		DataMethod(list, "下午茶", "http://m.haodou.com/recipe/all/1257");
		DataMethod(list, "晚餐", "http://m.haodou.com/recipe/all/842");
		DataMethod(list, "夜宵", "http://m.haodou.com/recipe/all/18873");
		DataMethod(list, "聚会", "http://m.haodou.com/recipe/all/30700");
		DataMethod(list, "野餐", "http://m.haodou.com/recipe/all/75699");
		DataMethod(list, "单身", "http://m.haodou.com/recipe/all/808");
		DataMethod(list, "二人世界", "http://m.haodou.com/recipe/all/65934");
		DataMethod(list, "宴请", "http://m.haodou.com/recipe/all/826");
		DataMethod(list, "熬夜", "http://m.haodou.com/recipe/all/53685");
		DataMethod(list, "春节", "http://m.haodou.com/recipe/all/416");
		DataMethod(list, "情人节", "http://m.haodou.com/recipe/all/512");
		DataMethod(list, "元宵节", "http://m.haodou.com/recipe/all/847");
		DataMethod(list, "清明节", "http://m.haodou.com/recipe/all/66376");
		DataMethod(list, "母亲节", "http://m.haodou.com/recipe/all/511");
		DataMethod(list, "儿童节", "http://m.haodou.com/recipe/all/31288");
		DataMethod(list, "端午节", "http://m.haodou.com/recipe/all/848");
		DataMethod(list, "父亲节", "http://m.haodou.com/recipe/all/31569");
		DataMethod(list, "七夕节", "http://m.haodou.com/recipe/all/75478");
		DataMethod(list, "中秋节", "http://m.haodou.com/recipe/all/849");
		DataMethod(list, "重阳节", "http://m.haodou.com/recipe/all/75479");
		DataMethod(list, "万圣节", "http://m.haodou.com/recipe/all/507");
		DataMethod(list, "感恩节", "http://m.haodou.com/recipe/all/504");
		DataMethod(list, "圣诞节", "http://m.haodou.com/recipe/all/497");
		DataMethod(list, "小年", "http://m.haodou.com/recipe/all/88514");
		DataMethod(list, "腊八节", "http://m.haodou.com/recipe/all/27309");
		DataMethod(list, "年夜饭", "http://m.haodou.com/recipe/all/836");
		DataMethod(list, "冬季", "http://m.haodou.com/recipe/all/846");
		DataMethod(list, "春季", "http://m.haodou.com/recipe/all/843");
		DataMethod(list, "夏季", "http://m.haodou.com/recipe/all/844");
		DataMethod(list, "秋季", "http://m.haodou.com/recipe/all/845");
		DataMethod(list, "立冬", "http://m.haodou.com/recipe/all/75496");
		DataMethod(list, "小雪", "http://m.haodou.com/recipe/all/75497");
		DataMethod(list, "大雪", "http://m.haodou.com/recipe/all/75498");
		DataMethod(list, "冬至", "http://m.haodou.com/recipe/all/484");
		DataMethod(list, "小寒", "http://m.haodou.com/recipe/all/75499");
		DataMethod(list, "大寒", "http://m.haodou.com/recipe/all/75500");
		// Returns 38 maps in call order. Seasonal titles come after the festival titles simply
		// because their calls come later.
		return list;
	}

	
	/**
	 * 厨具工艺 列表
	 */
	public List<HashMap<String, String>> dataTypeSmallCJGY(){
		// Builds 77 entries per call. The first 28 calls, through index 27, add cookware and
		// appliance titles.
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		DataMethod(list, "炒锅", "http://m.haodou.com/recipe/all/75461");
		DataMethod(list, "电饭煲", "http://m.haodou.com/recipe/all/22952");
		DataMethod(list, "烤箱", "http://m.haodou.com/recipe/all/835");
		DataMethod(list, "电饼铛", "http://m.haodou.com/recipe/all/34800");
		DataMethod(list, "面包机", "http://m.haodou.com/recipe/all/8187");
		DataMethod(list, "料理机", "http://m.haodou.com/recipe/all/56435");
		DataMethod(list, "平底锅", "http://m.haodou.com/recipe/all/17572");
		DataMethod(list, "煎锅", "http://m.haodou.com/recipe/all/75462");
		DataMethod(list, "蒸锅", "http://m.haodou.com/recipe/all/75463");
		DataMethod(list, "汤锅", "http://m.haodou.com/recipe/all/36537");
		DataMethod(list, "奶锅", "http://m.haodou.com/recipe/all/75464");
		DataMethod(list, "砂锅", "http://m.haodou.com/recipe/all/2529");
		DataMethod(list, "炖锅", "http://m.haodou.com/recipe/all/82540");
		DataMethod(list, "塔吉锅", "http://m.haodou.com/recipe/all/67411");
		DataMethod(list, "高压锅", "http://m.haodou.com/recipe/all/1684");
		DataMethod(list, "电压力锅", "http://m.haodou.com/recipe/all/49114");
		DataMethod(list, "空气炸锅", "http://m.haodou.com/recipe/all/90742");
		DataMethod(list, "炖盅", "http://m.haodou.com/recipe/all/68923");
		DataMethod(list, "冰箱", "http://m.haodou.com/recipe/all/65585");
		DataMethod(list, "微波炉", "http://m.haodou.com/recipe/all/834");
		DataMethod(list, "烧烤炉", "http://m.haodou.com/recipe/all/75465");
		DataMethod(list, "面条机", "http://m.haodou.com/recipe/all/75466");
		DataMethod(list, "榨汁机", "http://m.haodou.com/recipe/all/16147");
		DataMethod(list, "豆浆机", "http://m.haodou.com/recipe/all/11201");
		DataMethod(list, "酸奶机", "http://m.haodou.com/recipe/all/61593");
		DataMethod(list, "冰淇淋机", "http://m.haodou.com/recipe/all/75470");
		DataMethod(list, "厨师机", "http://m.haodou.com/recipe/all/81625");
		DataMethod(list, "华夫饼机", "http://m.haodou.com/recipe/all/97557");
		// From this call onward the titles are cooking-method words rather than cookware names, in
		// the same list with no separator entry. A caller can tell the two groups apart only by
		// position, indexes 28 to 76, or by reading the titles.
		DataMethod(list, "炒", "http://m.haodou.com/recipe/all/479");
		DataMethod(list, "爆", "http://m.haodou.com/recipe/all/496");
		DataMethod(list, "煲", "http://m.haodou.com/recipe/all/505");
		DataMethod(list, "蒸", "http://m.haodou.com/recipe/all/486");
		DataMethod(list, "烩", "http://m.haodou.com/recipe/all/491");
		DataMethod(list, "涮", "http://m.haodou.com/recipe/all/1793");
		DataMethod(list, "炖", "http://m.haodou.com/recipe/all/487");
		DataMethod(list, "焯", "http://m.haodou.com/recipe/all/75449");
		DataMethod(list, "熬", "http://m.haodou.com/recipe/all/5287");
		DataMethod(list, "煨", "http://m.haodou.com/recipe/all/503");
		DataMethod(list, "煎", "http://m.haodou.com/recipe/all/485");
		DataMethod(list, "焖", "http://m.haodou.com/recipe/all/490");
		DataMethod(list, "烧", "http://m.haodou.com/recipe/all/482");
		DataMethod(list, "溜", "http://m.haodou.com/recipe/all/492");
		DataMethod(list, "熏", "http://m.haodou.com/recipe/all/502");
		DataMethod(list, "腌", "http://m.haodou.com/recipe/all/498");
		DataMethod(list, "炸", "http://m.haodou.com/recipe/all/483");
		DataMethod(list, "烤", "http://m.haodou.com/recipe/all/489");
		DataMethod(list, "拌", "http://m.haodou.com/recipe/all/488");
		DataMethod(list, "煮", "http://m.haodou.com/recipe/all/481");
		DataMethod(list, "煸", "http://m.haodou.com/recipe/all/54621");
		DataMethod(list, "酿", "http://m.haodou.com/recipe/all/11787");
		DataMethod(list, "酱", "http://m.haodou.com/recipe/all/2516");
		DataMethod(list, "卤", "http://m.haodou.com/recipe/all/499");
		DataMethod(list, "扒", "http://m.haodou.com/recipe/all/12024");
		DataMethod(list, "焗", "http://m.haodou.com/recipe/all/1782");
		DataMethod(list, "烙", "http://m.haodou.com/recipe/all/42227");
		DataMethod(list, "灼", "http://m.haodou.com/recipe/all/5761");
		DataMethod(list, "炝", "http://m.haodou.com/recipe/all/501");
		DataMethod(list, "干煸", "http://m.haodou.com/recipe/all/7261");
		DataMethod(list, "干炒", "http://m.haodou.com/recipe/all/8516");
		DataMethod(list, "清炒", "http://m.haodou.com/recipe/all/2284");
		DataMethod(list, "滑炒", "http://m.haodou.com/recipe/all/61738");
		DataMethod(list, "爆炒", "http://m.haodou.com/recipe/all/5589");
		DataMethod(list, "酱爆", "http://m.haodou.com/recipe/all/1758");
		DataMethod(list, "葱爆", "http://m.haodou.com/recipe/all/55932");
		DataMethod(list, "干煎", "http://m.haodou.com/recipe/all/9817");
		DataMethod(list, "红焖", "http://m.haodou.com/recipe/all/42295");
		DataMethod(list, "红烧", "http://m.haodou.com/recipe/all/1593");
		DataMethod(list, "酱烧", "http://m.haodou.com/recipe/all/3381");
		DataMethod(list, "干烧", "http://m.haodou.com/recipe/all/5824");
		DataMethod(list, "葱烧", "http://m.haodou.com/recipe/all/11646");
		DataMethod(list, "醋溜", "http://m.haodou.com/recipe/all/9204");
		DataMethod(list, "滑溜", "http://m.haodou.com/recipe/all/75454");
		DataMethod(list, "铁板", "http://m.haodou.com/recipe/all/6176");
		DataMethod(list, "拔丝", "http://m.haodou.com/recipe/all/510");
		DataMethod(list, "糖渍", "http://m.haodou.com/recipe/all/28505");
		DataMethod(list, "压榨", "http://m.haodou.com/recipe/all/75460");
		DataMethod(list, "微波", "http://m.haodou.com/recipe/all/2076");
		// Returns 77 maps. Reordering calls above shifts the index boundary between the cookware
		// entries and the cooking-method entries.
		return list;
	}
	
	/**
	 * 口味 列表
	 */
	public List<HashMap<String, String>> dataTypeSmallKW(){
		// Builds 44 entries per call. Single-character taste titles come first and longer flavour
		// phrases follow, all as ordinary entries.
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		DataMethod(list, "酸", "http://m.haodou.com/recipe/all/431");
		DataMethod(list, "甜", "http://m.haodou.com/recipe/all/433");
		DataMethod(list, "苦", "http://m.haodou.com/recipe/all/434");
		DataMethod(list, "辣", "http://m.haodou.com/recipe/all/435");
		DataMethod(list, "咸", "http://m.haodou.com/recipe/all/436");
		DataMethod(list, "清淡", "http://m.haodou.com/recipe/all/437");
		DataMethod(list, "爽口", "http://m.haodou.com/recipe/all/1334");
		DataMethod(list, "酸甜", "http://m.haodou.com/recipe/all/607");
		DataMethod(list, "香甜", "http://m.haodou.com/recipe/all/2814");
		DataMethod(list, "微辣", "http://m.haodou.com/recipe/all/441");
		DataMethod(list, "麻辣", "http://m.haodou.com/recipe/all/444");
		DataMethod(list, "酸辣", "http://m.haodou.com/recipe/all/442");
		DataMethod(list, "香辣", "http://m.haodou.com/recipe/all/1659");
		DataMethod(list, "椒盐", "http://m.haodou.com/recipe/all/4464");
		DataMethod(list, "奶香", "http://m.haodou.com/recipe/all/456");
		DataMethod(list, "葱香", "http://m.haodou.com/recipe/all/454");
		DataMethod(list, "酱香", "http://m.haodou.com/recipe/all/608");
		DataMethod(list, "五香", "http://m.haodou.com/recipe/all/611");
		DataMethod(list, "鱼香", "http://m.haodou.com/recipe/all/460");
		DataMethod(list, "蚝香", "http://m.haodou.com/recipe/all/75715");
		DataMethod(list, "咖喱味", "http://m.haodou.com/recipe/all/11547");
		DataMethod(list, "孜然味", "http://m.haodou.com/recipe/all/55909");
		DataMethod(list, "芥末味", "http://m.haodou.com/recipe/all/75441");
		DataMethod(list, "黑椒味", "http://m.haodou.com/recipe/all/75442");
		DataMethod(list, "烧烤味", "http://m.haodou.com/recipe/all/3757");
		DataMethod(list, "姜汁味", "http://m.haodou.com/recipe/all/75443");
		DataMethod(list, "茄汁味", "http://m.haodou.com/recipe/all/75444");
		DataMethod(list, "红油味", "http://m.haodou.com/recipe/all/75445");
		DataMethod(list, "糖醋味", "http://m.haodou.com/recipe/all/12085");
		DataMethod(list, "泡椒味", "http://m.haodou.com/recipe/all/75448");
		DataMethod(list, "蛋黄味", "http://m.haodou.com/recipe/all/75446");
		DataMethod(list, "怪味", "http://m.haodou.com/recipe/all/452");
		DataMethod(list, "芝士味", "http://m.haodou.com/recipe/all/59054");
		DataMethod(list, "抹茶味", "http://m.haodou.com/recipe/all/85045");
		DataMethod(list, "芝麻味", "http://m.haodou.com/recipe/all/83828");
		DataMethod(list, "巧克力味", "http://m.haodou.com/recipe/all/2382");
		DataMethod(list, "果味", "http://m.haodou.com/recipe/all/463");
		DataMethod(list, "草莓味", "http://m.haodou.com/recipe/all/3166");
		DataMethod(list, "香草味", "http://m.haodou.com/recipe/all/8090");
		DataMethod(list, "薄荷味", "http://m.haodou.com/recipe/all/9312");
		DataMethod(list, "橘子味", "http://m.haodou.com/recipe/all/75439");
		DataMethod(list, "番茄味", "http://m.haodou.com/recipe/all/75440");
		DataMethod(list, "柠檬味", "http://m.haodou.com/recipe/all/6562");
		DataMethod(list, "苹果味", "http://m.haodou.com/recipe/all/8480");
		// Returns 44 maps at indexes 0 to 43.
		return list;
	}
	/**
	 * 添加条目
	 */
	private void DataMethod(List<HashMap<String, String>> list,String strTitle,String strHref)
	{
		// Creates a new map for each entry, so no two list elements share a map. Editing one entry
		// after the list is returned affects only that entry.
		HashMap<String, String> map = new HashMap<String, String>();
		// The key strings are the only contract with readers of these maps. HashMap.get with any
		// other spelling returns null rather than failing, so renaming a key here without changing
		// every reader silently loses the value. HashMap also accepts null values, so a null title
		// would be stored rather than rejected.
		map.put("title", strTitle);
		// The link is stored exactly as passed, with no parsing or format check, so a malformed
		// href would go into the list unchanged.
		map.put("href", strHref);
		// Appends at the end of the list, which is why list order equals call order. The map is
		// fully built before this line, so a null list argument would only throw a
		// NullPointerException here. Every call in this file passes the list its method has just
		// created.
		list.add(map);
	}
}
