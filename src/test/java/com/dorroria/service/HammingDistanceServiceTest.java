/*
 * Checks getSimilarityPercentage through a helper that builds the service with the same two texts
 * it then compares, covering identical, partly matching, wholly different and unequal-length
 * texts.
 */
package com.dorroria.service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HammingDistanceServiceTest {

	private float similarity(String firstText, String secondText){
		return new HammingDistanceService(firstText, secondText).getSimilarityPercentage(firstText, secondText);
	}

	@Test
	public void similarityIsThePercentageOfAgreeingPositions(){
		assertEquals(100, similarity("great app", "great app"), 0.001);
		// One of four positions differs (o against l), so the result is 100 * (4 - 1) / 4 = 75.
		assertEquals(75, similarity("good", "gold"), 0.001);
		assertEquals(0, similarity("abc", "xyz"), 0.001);
		//the longer text's extra characters count as differing, from either side
		assertEquals(50, similarity("good", "good app"), 0.001);
		assertEquals(50, similarity("good app", "good"), 0.001);
	}
}
