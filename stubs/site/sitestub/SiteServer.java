/*
 * 菜谱网站的替身（stand-in）：真正的 m.haodou.com / www.haodou.com / group.haodou.com 在这里无法访问，
 * 由这个小型 HTTP 服务器代替。它像 HTTP 代理一样接收请求（请求行里的完整 URI，或 Host 头），按主机和路径路由，
 * 每个页面都按请求从 /sitestub/site.json 的数据现场生成（分类、关键词过滤、每页十条、排行），图片由它现画。
 * 测试和启动器用 http.proxyHost=127.0.0.1、http.proxyPort=<start() 的端口> 把 JVM 指向它；它自己不设系统属性。
 */
package sitestub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds every page from the bundled site.json rather than from a live site. start() loads the
 * JSON once and indexes recipes, albums and articles by id, and handle() then reads each request.
 * handle() takes the host from the proxy-style absolute URI or from the Host header, and sends
 * .jpg and .png paths to picture(). page() matches host plus path against fixed patterns; a path
 * that matches none, or an id missing from the maps, gives the 404 page.
 */
public class SiteServer {

	private static final String IMG = "http://img.haodou.com/";
	private static final int PAGE = 10;
	private static final Pattern LINK = Pattern.compile("(@@?)(\\d+)$");

	private static int port = -1;
	private static JSONObject data;
	private static final Map<Integer, JSONObject> recipes = new LinkedHashMap<>();
	private static final Map<Integer, JSONObject> albums = new LinkedHashMap<>();
	private static final Map<Integer, JSONObject> articles = new LinkedHashMap<>();

	/** 启动服务器（每个类加载器一次，之后返回同一端口） */
	public static synchronized int start() {
		if (port < 0) {
			try (InputStream in = SiteServer.class.getResourceAsStream("/sitestub/site.json")) {
				data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				index("recipes", recipes);
				index("albums", albums);
				index("articles", articles);
				HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
				server.createContext("/", SiteServer::handle);
				server.setExecutor(Executors.newCachedThreadPool(r -> {
					Thread t = new Thread(r, "site-stub");
					t.setDaemon(true);
					return t;
				}));
				server.start();
				port = server.getAddress().getPort();
			} catch (Exception e) {
				throw new IllegalStateException("site stand-in failed to start", e);
			}
		}
		return port;
	}

	public static void main(String[] args) throws InterruptedException {
		System.out.println(start());
		Thread.currentThread().join();
	}

	private static void index(String key, Map<Integer, JSONObject> map) {
		JSONArray a = data.optJSONArray(key);
		for (int i = 0; i < a.length(); i++)
			map.put(a.optJSONObject(i).optInt("id"), a.optJSONObject(i));
	}

	private static void handle(HttpExchange ex) throws IOException {
		int code = HttpURLConnection.HTTP_OK;
		String type = "text/html; charset=UTF-8";
		byte[] body;
		try {
			URI uri = ex.getRequestURI();
			String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
			host = host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
			String path = uri.getPath() == null ? "/" : uri.getPath();
			if (path.endsWith(".jpg") || path.endsWith(".png")) {
				type = path.endsWith(".png") ? "image/png" : "image/jpeg";
				body = picture(path, type.substring(6));
			} else {
				String html = page(host, path, query(uri.getRawQuery()));
				if (html == null) {
					code = HttpURLConnection.HTTP_NOT_FOUND;
					html = "<html><body><h1>404</h1></body></html>";
				}
				body = html.getBytes(StandardCharsets.UTF_8);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			code = HttpURLConnection.HTTP_INTERNAL_ERROR;
			body = new byte[0];
		}
		try {
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
			ex.getResponseBody().write(body);
		} finally {
			ex.close();
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null)
			for (String kv : raw.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0)
					q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
			}
		return q;
	}

	private static String page(String host, String path, Map<String, String> q) {
		int p = Math.max(1, num(q.get("p"), 1));
		String k = host + path;
		Matcher m;
		if ((m = match("m\\.haodou\\.com/recipe/all/(\\d+)/?", k)) != null)
			return recipeList(num(m.group(1), -1), p);
		if (k.equals("m.haodou.com/recipe/search"))
			return search(q.getOrDefault("keyword", "").trim(), p);
		if (k.matches("m\\.haodou\\.com/recipe/album/?"))
			return albumList(p);
		if ((m = match("m\\.haodou\\.com/recipe/recommend/hot/([^/]+)", k)) != null)
			return hot(m.group(1), p);
		if ((m = match("m\\.haodou\\.com/album/(\\d+)/?", k)) != null)
			return album(albums.get(num(m.group(1), -1)), p);
		if ((m = match("m\\.haodou\\.com/album/(\\d+)/comment/?", k)) != null)
			return comments(albums.get(num(m.group(1), -1)), p);
		if (k.equals("m.haodou.com/topic/wikiList"))
			return kitchen(num(q.get("tagid"), -1), p);
		if (k.equals("m.haodou.com/content/readlist"))
			return readList(p);
		if ((m = match("(m|www)\\.haodou\\.com/recipe/(\\d+)/?", k)) != null)
			return recipe(recipes.get(num(m.group(2), -1)));
		if (k.equals("www.haodou.com/recipe/top"))
			return top(q.getOrDefault("t", ""));
		if ((m = match("group\\.haodou\\.com/topic-(\\d+)\\.html", k)) != null)
			return article(articles.get(num(m.group(1), -1)));
		return null;
	}

	private static Matcher match(String re, String s) {
		Matcher m = Pattern.compile(re).matcher(s);
		return m.matches() ? m : null;
	}

	private static int num(String s, int def) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return def;
		}
	}

	// 第 p 页（每页十条）；超过最后一页为空
	private static <T> List<T> pageOf(List<T> all, int p) {
		int from = Math.min(all.size(), (p - 1) * PAGE);
		return all.subList(from, Math.min(all.size(), from + PAGE));
	}

	private static List<JSONObject> recipesWhere(Predicate<JSONObject> test) {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject r : recipes.values())
			if (test.test(r))
				l.add(r);
		return l;
	}

	private static List<JSONObject> ids(JSONArray a) {
		List<JSONObject> l = new ArrayList<>();
		for (int i = 0; a != null && i < a.length(); i++)
			if (recipes.containsKey(a.optInt(i)))
				l.add(recipes.get(a.optInt(i)));
		return l;
	}

	private static boolean hasTag(JSONObject r, int tag) {
		JSONArray tags = r.optJSONArray("tags");
		for (int i = 0; i < tags.length(); i++)
			if (tags.optInt(i) == tag)
				return true;
		return false;
	}

	// 食材 "名 用量,名 用量"
	private static List<String[]> ingredients(JSONObject r) {
		List<String[]> l = new ArrayList<>();
		for (String s : r.optString("ig").split(","))
			l.add((s.trim() + " ").split(" ", 2));
		return l;
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String html(String title, CharSequence body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>\n"
				+ body + "\n</body></html>";
	}

	private static String img(String path) {
		return "<img src=\"" + IMG + path + "\">";
	}

	private static String rec(JSONObject r) {
		return esc(r.optString("a")) + " " + r.optInt("v") + "浏览 " + r.optInt("l") + "收藏";
	}

	// 菜谱列表行（分类列表和搜索共用）
	private static String recipeItem(JSONObject r) {
		int id = r.optInt("id");
		return "<li class=\"list-item\"><a class=\"ahot\" href=\"/recipe/" + id + "\">" + img("recipe/" + id + ".jpg")
				+ (r.optInt("vd") == 1 ? "<span class=\"span_vedio\"></span>" : "") + "</a><h2>" + esc(r.optString("t"))
				+ "</h2><p>" + rec(r) + "</p><p>" + esc(r.optString("in")) + "</p></li>\n";
	}

	private static String recipeList(int tag, int p) {
		StringBuilder sb = new StringBuilder("<ul class=\"list\">\n");
		for (JSONObject r : pageOf(recipesWhere(r -> hasTag(r, tag)), p))
			sb.append(recipeItem(r));
		return html("菜谱", sb.append("</ul>"));
	}

	private static String albumRec(JSONObject a) {
		return esc(a.optString("a")) + " " + a.optJSONArray("r").length() + "道菜 " + a.optJSONArray("c").length() + "条评论";
	}

	// 搜索：标题或食材含关键词的菜谱；标题含关键词的专辑排在前面。
	// SearchActivity 在后面的页里也跳过第一个 .list-item，所以专辑在每个有菜谱的页都排第一。
	private static String search(String kw, int p) {
		StringBuilder sb = new StringBuilder("<div id=\"search_result_box\"><ul>\n");
		List<JSONObject> hits = kw.isEmpty() ? List.of() : pageOf(recipesWhere(r -> r.optString("t").contains(kw)
				|| ingredients(r).stream().anyMatch(i -> i[0].contains(kw))), p);
		JSONObject al = null;
		for (JSONObject a : albums.values())
			if (al == null && !kw.isEmpty() && a.optString("t").contains(kw))
				al = a;
		boolean zj = al != null && (p == 1 || !hits.isEmpty());
		if (!zj && hits.isEmpty()) // 什么都没找到的页没有结果框
			return html("搜索 " + kw, "<p class=\"no_result\">没有找到相关菜谱</p>");
		if (zj) {
			int id = al.optInt("id");
			sb.append("<li class=\"list-item zj\"><a class=\"ahot\" href=\"/album/" + id + "\">" + img("album/" + id + ".jpg")
					+ "<span class=\"bottom_transparent\">" + al.optJSONArray("r").length() + "</span></a><h2 class=\"whsp\">"
					+ esc(al.optString("t")) + "</h2><p>" + albumRec(al) + "</p><div class=\"other\">" + esc(al.optString("d"))
					+ "</div></li>\n");
		}
		for (JSONObject r : hits)
			sb.append(recipeItem(r));
		return html("搜索 " + kw, sb.append("</ul></div>"));
	}

	private static String albumList(int p) {
		StringBuilder sb = new StringBuilder();
		for (JSONObject a : pageOf(new ArrayList<>(albums.values()), p)) {
			int id = a.optInt("id");
			sb.append("<div class=\"list_item\"><a class=\"ahot\" href=\"/album/" + id + "\">" + img("album/" + id + ".jpg")
					+ "</a><h2>" + esc(a.optString("t")) + "</h2><p>" + albumRec(a) + "</p><p>" + esc(a.optString("d"))
					+ "</p></div>\n");
		}
		return html("专辑", sb);
	}

	// 专辑：头部（有评论时有评论数和评论链接，图片、描述），然后是它的菜谱
	private static String album(JSONObject a, int p) {
		if (a == null)
			return null;
		int id = a.optInt("id"), n = a.optJSONArray("c").length();
		StringBuilder sb = new StringBuilder("<div class=\"wrap\"><header><h1>" + esc(a.optString("t"))
				+ "</h1>" + (n > 0 ? "<span class=\"rti\"><a href=\"/album/" + id + "/comment\">" + n + "</a></span>" : "")
				+ "</header>\n" + img("album/" + id + ".jpg") + "<div class=\"album_top_text\">"
				+ esc(a.optString("d")) + "</div>\n<ul>\n");
		for (JSONObject r : pageOf(ids(a.optJSONArray("r")), p)) {
			int rid = r.optInt("id");
			sb.append("<li class=\"list_item\"><a class=\"ahot\" href=\"/recipe/" + rid + "\">" + img("recipe/" + rid + ".jpg")
					+ (r.optInt("vd") == 1 ? "<i class=\"play\"></i>" : "") + "</a><p class=\"whsp\">" + esc(r.optString("t"))
					+ "</p><span class=\"laud\">" + r.optInt("l") + "</span><span class=\"ft10\">" + esc(r.optString("a"))
					+ "</span></li>\n");
		}
		return html(a.optString("t"), sb.append("</ul></div>"));
	}

	// 评论：第一个 .comment-item 是本页的发表框
	private static String comments(JSONObject a, int p) {
		if (a == null)
			return null;
		JSONArray c = a.optJSONArray("c");
		List<Integer> all = new ArrayList<>();
		for (int i = 0; i < c.length(); i++)
			all.add(i);
		StringBuilder sb = new StringBuilder("<div class=\"comment-item\"><textarea placeholder=\"说点什么\"></textarea></div>\n");
		for (int i : pageOf(all, p)) {
			JSONArray e = c.optJSONArray(i);
			sb.append("<div class=\"comment-item\">" + img("avatar/" + a.optInt("id") + "_" + i + ".png")
					+ "<span class=\"name\">" + esc(e.optString(0)) + "</span><span class=\"date\">" + esc(e.optString(1))
					+ "</span><p class=\"comment_content\">" + esc(e.optString(2)) + "</p></div>\n");
		}
		return html(a.optString("t") + " 评论", sb);
	}

	// 热门榜：第二个 em 是赞数，第一个 span 是作者
	private static String hot(String name, int p) {
		JSONArray list = data.optJSONObject("hot").optJSONArray(name);
		if (list == null)
			return null;
		StringBuilder sb = new StringBuilder();
		for (JSONObject r : pageOf(ids(list), p)) {
			int id = r.optInt("id");
			sb.append("<div class=\"coma\"><a href=\"/recipe/" + id + "\">" + img("recipe/" + id + ".jpg")
					+ "</a><h2 class=\"reh2x\">" + esc(r.optString("t")) + "</h2><p><em>" + r.optInt("v") + "</em>浏览 <em>"
					+ r.optInt("l") + "</em>赞</p><span>" + esc(r.optString("a")) + "</span></div>\n");
		}
		return html(name, sb);
	}

	// 排行榜：六个 dl，每个是一个标签下按浏览数排的前十
	private static String top(String t) {
		String spec = data.optJSONObject("top").optString(t, null);
		if (spec == null)
			return null;
		String[] s = spec.split(" ");
		StringBuilder sb = new StringBuilder("<div class=\"imit_td\">\n");
		for (int i = 0; i + 1 < s.length; i += 2) {
			int tag = num(s[i + 1], -1);
			List<JSONObject> l = recipesWhere(r -> hasTag(r, tag));
			l.sort(Comparator.comparingInt((JSONObject r) -> r.optInt("v")).reversed());
			sb.append("<dl><dt>" + esc(s[i]) + "</dt>");
			for (JSONObject r : pageOf(l, 1))
				sb.append("<dd><a href=\"http://www.haodou.com/recipe/" + r.optInt("id") + "/\">" + esc(r.optString("t"))
						+ "</a><span>" + r.optInt("v") + "</span></dd>");
			sb.append("</dl>\n");
		}
		return html("排行榜", sb.append("</div>"));
	}

	// 文章摘要：第一个不是标题的段落，菜谱链接换成菜名
	private static String summary(JSONObject a) {
		JSONArray ps = a.optJSONArray("p");
		for (int i = 0; i < ps.length(); i++) {
			String s = ps.optString(i).replaceFirst("^!", "");
			Matcher m = LINK.matcher(s);
			JSONObject r = m.find() ? recipes.get(num(m.group(2), -1)) : null;
			if (!s.startsWith("#"))
				return r == null ? s : s.substring(0, m.start()) + r.optString("t");
		}
		return "";
	}

	private static String kitchen(int tagid, int p) {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject a : articles.values())
			if (a.has("k") && (tagid < 0 || a.optInt("k") == tagid))
				l.add(a);
		StringBuilder sb = new StringBuilder("<ul id=\"more_container\">\n");
		for (JSONObject a : pageOf(l, p)) {
			int id = a.optInt("id");
			sb.append("<li><a class=\"ahot\" href=\"/topic-" + id + ".html\">" + img("topic/" + id + ".jpg") + "</a><h2>"
					+ esc(a.optString("t")) + "</h2><p>" + esc(a.optString("a")) + " " + a.optInt("v") + "浏览</p><p>"
					+ esc(summary(a)) + "</p></li>\n");
		}
		return html("厨房百科", sb.append("</ul>"));
	}

	// 阅读：a专辑 r菜谱 t文章
	private static String readList(int p) {
		JSONArray rd = data.optJSONArray("read");
		List<String> all = new ArrayList<>();
		for (int i = 0; i < rd.length(); i++)
			all.add(rd.optString(i));
		StringBuilder sb = new StringBuilder();
		for (String e : pageOf(all, p)) {
			int id = num(e.substring(1), -1);
			JSONObject o = e.startsWith("a") ? albums.get(id) : e.startsWith("r") ? recipes.get(id) : articles.get(id);
			if (o == null)
				continue;
			String href = e.startsWith("a") ? "http://m.haodou.com/album/" + id
					: e.startsWith("r") ? "http://m.haodou.com/recipe/" + id : "/topic-" + id + ".html";
			String pic = (e.startsWith("a") ? "album/" : e.startsWith("r") ? "recipe/" : "topic/") + id + ".jpg";
			String text = e.startsWith("a") ? o.optString("d") : e.startsWith("r") ? o.optString("in") : summary(o);
			sb.append("<div class=\"other\"><a class=\"ahot\" href=\"" + href + "\">" + img(pic) + "</a><h2>"
					+ esc(o.optString("t")) + "</h2><p>" + esc(text) + "</p></div>\n");
		}
		return html("阅读", sb);
	}

	// 文章段落：# 加粗标题，! 带一张图，结尾 @id 链到菜谱（@id 的链接不带主机，app 补 www.haodou.com；@@id 的链接带 m.haodou.com）
	private static String article(JSONObject a) {
		if (a == null)
			return null;
		JSONArray ps = a.optJSONArray("p");
		StringBuilder sb = new StringBuilder("<div class=\"f_article_bg\"><h1>" + esc(a.optString("t"))
				+ "</h1><div class=\"main_text\">\n");
		for (int i = 0; i < ps.length(); i++) {
			String s = ps.optString(i);
			sb.append("<p>");
			if (s.startsWith("!")) {
				s = s.substring(1);
				sb.append(img("topic/" + a.optInt("id") + "_" + i + ".jpg"));
			}
			Matcher m = LINK.matcher(s);
			JSONObject r = m.find() ? recipes.get(num(m.group(2), -1)) : null;
			if (s.startsWith("#"))
				sb.append("<strong>" + esc(s.substring(1)) + "</strong>");
			else if (r != null)
				sb.append(esc(s.substring(0, m.start())) + "<a href=\"" + (m.group(1).length() > 1 ? "http://m.haodou.com" : "")
						+ "/recipe/" + r.optInt("id") + "/\">"
						+ esc(r.optString("t")) + "</a>");
			else
				sb.append(esc(s));
			sb.append("</p>\n");
		}
		return html(a.optString("t"), sb.append("</div></div>"));
	}

	// 菜谱页：InfoActivity 读取的结构
	private static String recipe(JSONObject r) {
		if (r == null)
			return null;
		int id = r.optInt("id");
		StringBuilder sb = new StringBuilder("<div class=\"recipe_info\">\n  <h1 id=\"title\">" + esc(r.optString("t"))
				+ "</h1>\n  <img id=\"cover\" src=\"" + IMG + "recipe/" + id + ".jpg\">\n  <p id=\"intro\">"
				+ esc(r.optString("in")) + "</p>\n");
		if (r.optInt("vd") == 1)
			sb.append("  <video id=\"video\" src=\"http://m.haodou.com/video/" + id + ".mp4\"></video>\n");
		sb.append("  <div id=\"ingredients\"><p class=\"summary\">" + esc(r.optString("sm")) + "</p>\n    <ul>");
		for (String[] i : ingredients(r))
			sb.append("<li><span class=\"name\">" + esc(i[0]) + "</span><span class=\"amount\">" + esc(i[1].trim())
					+ "</span></li>");
		sb.append("</ul></div>\n  <ol id=\"steps\">");
		JSONArray st = r.optJSONArray("st");
		for (int i = 0; i < st.length(); i++)
			sb.append("<li><img src=\"" + IMG + "recipe/" + id + "_" + (i + 1) + ".jpg\"><p>" + esc(st.optString(i))
					+ "</p></li>");
		sb.append("</ol>\n  <div id=\"tips\">" + esc(r.optString("tp")) + "</div>\n</div>");
		return html(r.optString("t"), sb);
	}

	// 图片：纯色，颜色和宽高（60–200 像素）都由路径的散列决定
	private static byte[] picture(String path, String format) {
		// Unlike a real image host, which returns stored photos, each picture here is one flat
		// colour: the RGB is the low 24 bits of path.hashCode(), the width is 60 + floorMod(h,
		// 141) and the height is 60 + floorMod(h >> 8, 141). So the same path always yields the
		// same image, whatever was uploaded for it.
		int h = path.hashCode();
		int w = 60 + Math.floorMod(h, 141), ht = 60 + Math.floorMod(h >> 8, 141);
		BufferedImage img = new BufferedImage(w, ht, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < w; x++)
			for (int y = 0; y < ht; y++)
				img.setRGB(x, y, h & 0xffffff);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, format, out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}
}
