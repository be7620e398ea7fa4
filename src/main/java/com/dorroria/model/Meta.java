/*
 * Holds one review record as a plain bean: the empty constructor sets nothing, and each field is
 * filled by its own setter and read back unchanged by its getter.
 */
package com.dorroria.model;

public class Meta {

	private String id;
	private String username;
	private String reviewId;
	private String userId;
	private String appId;
	/**
	 * The date is stored exactly as given, and no format is checked here.
	 */
	private String date;
	/**
	 * The timestamp, helpful count, stars and vote total are kept as Strings, so any arithmetic or
	 * numeric sorting on them needs parsing first, and a value never set stays null.
	 */
	private String unixTimeStamp;
	private String appVersion;
	private String numberOfHelpful;
	private String stars;
	private String totalVotes;
	private String title;
	private String content;
	/**
	 * Unlike the other fields, similarity is a primitive float, so it reads as 0 rather than null
	 * until setSimilarity is called.
	 */
	private float similarity;

	public Meta(){
		
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getReviewId() {
		return reviewId;
	}

	public void setReviewId(String reviewId) {
		this.reviewId = reviewId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getUnixTimeStamp() {
		return unixTimeStamp;
	}

	public void setUnixTimeStamp(String unixTimeStamp) {
		this.unixTimeStamp = unixTimeStamp;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getNumberOfHelpful() {
		return numberOfHelpful;
	}

	public void setNumberOfHelpful(String numberOfHelpful) {
		this.numberOfHelpful = numberOfHelpful;
	}

	public String getStars() {
		return stars;
	}

	public void setStars(String stars) {
		this.stars = stars;
	}

	public String getTotalVotes() {
		return totalVotes;
	}

	public void setTotalVotes(String totalVotes) {
		this.totalVotes = totalVotes;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public float getSimilarity() {
		return similarity;
	}

	public void setSimilarity(float similarity) {
		this.similarity = similarity;
	}

}
