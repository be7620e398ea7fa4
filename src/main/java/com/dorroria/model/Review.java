/*
 * Holds a review's identifiers, title and text as a plain bean; each field is a String that stays
 * null until its setter runs.
 */
package com.dorroria.model;

public class Review {

	private String id;
	private String appId;
	private String content;
	/**
	 * reviewId is a field apart from id, so each must be set on its own.
	 */
	private String reviewId;
	private String title;

	public Review(){
		
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getReviewId() {
		return reviewId;
	}

	public void setReviewId(String reviewId) {
		this.reviewId = reviewId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
