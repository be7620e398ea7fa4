package com.dorroria.service;

public class HammingDistanceService {

	/*The two texts are given again to getSimilarityPercentage, which compares them*/
	public HammingDistanceService(String firstText, String secondText){

	}

	/*Returns the percentage of character positions at which both texts agree. The Hamming distance
	counts the positions that differ, the extra characters of the longer text counting as differing*/
	public float getSimilarityPercentage(String firstText, String secondText){

		int length = Math.max(firstText.length(), secondText.length());
		if(length == 0){
			return 100;
		}

		int shorterLength = Math.min(firstText.length(), secondText.length());
		int distance = length - shorterLength;
		for(int i = 0; i < shorterLength; i++){
			if(firstText.charAt(i) != secondText.charAt(i)){
				distance++;
			}
		}

		return 100f * (length - distance) / length;
	}
}
