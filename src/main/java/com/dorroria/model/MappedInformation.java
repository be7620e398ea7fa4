/*
 * Holds an identifier with a numeric count, the record type returned by mapped searches.
 */
package com.dorroria.model;

public class MappedInformation {
	
	private String _id;
	private double count;

	public MappedInformation(){
		
	}
	
	public String getId(){
		return _id;
	}
	
	public void setId(String id){
		this._id = id;
	}
	
	public double getCount(){
		return count;
	}
	
	public void setCount(double count){
		this.count = count;
	}
	
}
