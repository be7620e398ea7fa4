/*
 * Maps a search-criteria keyword to a new ReviewSearchInterface implementation, so callers choose
 * a review search strategy by name alone.
 */
package com.dorroria.factory;

public class ReviewSearchFactory {

	public static ReviewSearchInterface getReviewSearch(String reviewSearchCriteria) {

		// Matching is exact and case-sensitive, and a null keyword throws NullPointerException
		// here.
		if(reviewSearchCriteria.equals("ALL")){
			return new SearchAllReviews();
		}
		else if(reviewSearchCriteria.equals("SPECIFIC")){
			return new SearchSpecificReview();
		}
		else if(reviewSearchCriteria.equals("LIST")){
			return new SearchListOfReviews();
		}
		else if(reviewSearchCriteria.equals("SPECIFICREVIEW")){
			return new SearchSpecificReviewID();
		}
		else if(reviewSearchCriteria.equals("SPECIFICPARAMETER")){
			return new SearchBySpecificParameter();			
		}
		else if(reviewSearchCriteria.equals("LIMITED")){
			return new SearchLimitedReviews();
		}
		
		// Any keyword not listed above yields null, which callers must check.
		return null;
	}
}
