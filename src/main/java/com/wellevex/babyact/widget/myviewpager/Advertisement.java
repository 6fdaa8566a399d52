package com.wellevex.babyact.widget.myviewpager;

import java.io.Serializable;

/**
 * 广告
 */
public class Advertisement implements Serializable
{

	/**  "广告ID"  */
	public int id;
	/**  "广告位置(BANNER)"  */
	public String position;
	/**  "图片位置"  */
	public String img;
	/**  "广告地址"  */
	public String url;
	/**  "冗余字段"  */
	public int status;
	/**  "加入时间"  */
	public String postTime;
}
