/*
 * Tracks one month's reviews: the ids of the reviews, a review count, a rating sum and counts of
 * one- to five-star ratings. Callers update the count and rating sum through setters, tally stars
 * with addRating, then call calculateAverageRating.
 */
package com.dorroria.model;

import java.util.ArrayList;
import java.util.List;

public class Month {

	private String month;
	private List<String> listReviewIds;
	private int numberOfReviews;
	private float ratingMonthly;
	private float averageRating;
	private int totalRatings1;
	private int totalRatings2;
	private int totalRatings3;
	private int totalRatings4;
	private int totalRatings5;
	
	/**
	 * A Month is created with its first review, so the count starts at 1 and the id list already
	 * holds that review.
	 */
	public Month(String month, String reviewId){
		this.month = month;
		this.numberOfReviews = 1;
		this.listReviewIds = new ArrayList<String>();
		this.listReviewIds.add(reviewId);		
		this.totalRatings1 = 0;
		this.totalRatings2 = 0;
		this.totalRatings3 = 0;
		this.totalRatings4 = 0;
		this.totalRatings5 = 0;
	}
	
	public String getMonth() {
		return month;
	}

	public List<String> getListReviewIds() {
		return listReviewIds;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public void setListReviewIds(List<String> listReviewIds) {
		this.listReviewIds = listReviewIds;
	}

	public int getNumberOfReviews() {
		return numberOfReviews;
	}

	public void setNumberOfReviews(int numberOfReviews) {
		this.numberOfReviews = numberOfReviews;
	}

	public float getRatingMonthly() {
		return ratingMonthly;
	}

	public void setRatingMonthly(float ratingMonthly) {
		this.ratingMonthly = ratingMonthly;
	}

	public float getAverageRating() {
		return averageRating;
	}
	
	/**
	 * Divides the rating sum by the review count, for example 14 over 4 reviews gives 3.5; neither
	 * value is updated here, so set both first.
	 */
	public void calculateAverageRating(){
		this.averageRating = this.ratingMonthly/this.numberOfReviews;
	}

	public int getTotalRatings1() {
		return totalRatings1;
	}

	public void setTotalRatings1(int totalRatings1) {
		this.totalRatings1 = totalRatings1;
	}

	public int getTotalRatings2() {
		return totalRatings2;
	}

	public void setTotalRatings2(int totalRatings2) {
		this.totalRatings2 = totalRatings2;
	}

	public int getTotalRatings3() {
		return totalRatings3;
	}

	public void setTotalRatings3(int totalRatings3) {
		this.totalRatings3 = totalRatings3;
	}

	public int getTotalRatings4() {
		return totalRatings4;
	}

	public void setTotalRatings4(int totalRatings4) {
		this.totalRatings4 = totalRatings4;
	}

	public int getTotalRatings5() {
		return totalRatings5;
	}

	public void setTotalRatings5(int totalRatings5) {
		this.totalRatings5 = totalRatings5;
	}
	
	/**
	 * Parses the star text and raises the matching tally: "4" adds one to totalRatings4. Values
	 * outside 1 to 5 change nothing, and text that is not an integer throws NumberFormatException.
	 */
	public void addRating(String stars){
		
		if(Integer.parseInt(stars) == 1){
			this.totalRatings1++;
		}
		else if(Integer.parseInt(stars) == 2){
			this.totalRatings2++;
		}else if(Integer.parseInt(stars) == 3){
			this.totalRatings3++;
		}else if(Integer.parseInt(stars) == 4){
			this.totalRatings4++;
		}		
		else if(Integer.parseInt(stars) == 5){
			this.totalRatings5++;
		}
		
	}
	
}
