package com.valnorix.flydoucache;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 图片文件缓存：每个网址对应缓存目录下的一个文件，目录由子类给出
 */
public abstract class AbstractFileCache {

	// 缓存文件所在的目录
	protected abstract File getCacheDir();

	// 网址对应的缓存文件（文件名取网址的MD5，文件不一定存在）
	public File getFile(String url) {
		File dir = getCacheDir();
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, getFileName(url));
	}

	private static String getFileName(String url) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					String.valueOf(url).getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			return String.valueOf(String.valueOf(url).hashCode());
		}
	}
}
