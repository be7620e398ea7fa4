/*
 * Groups months under a year label; getListMonths returns the live list, so adding to it changes
 * this Year.
 */
package com.dorroria.model;

import java.util.ArrayList;
import java.util.List;

public class Year {

	private String year;
	private List<Month> listMonths;

	public Year(String year){
		this.year = year;
		this.listMonths = new ArrayList<Month>();
	}

	public String getYear() {
		return year;
	}

	public List<Month> getListMonths() {
		return listMonths;
	}

}
