/*
 * Pairs a triangle side with its angle, and sorts pairs by side length alone.
 */
package com.pp.org;

public class Tri_AngleSide implements Comparable<Tri_AngleSide> {
		
		public float side;
		public float angle;

	public Tri_AngleSide(float side, float angle){
		this.angle=angle;
		this.side=side;
	}

	@Override
	public int compareTo(Tri_AngleSide o) {
		return Float.compare(side, o.side);
	}
		
}
