/*
 * One comment: the commenter's name, the comment text and the head picture.
 */
package com.wellevex.babyact.bean;

public class CommentItem {

	private String name;
	private String comment;
	/**
	 * The head picture value as given to whatever loads it; it is not checked here.
	 */
	private String imgHead;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getImgHead() {
		return imgHead;
	}

	public void setImgHead(String imgHead) {
		this.imgHead = imgHead;
	}

}
