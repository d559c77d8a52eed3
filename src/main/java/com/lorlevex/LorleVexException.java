package com.lorlevex;

/**
 * Unchecked error of the SDK, thrown for popup settings it cannot read.
 */
public class LorleVexException extends RuntimeException {

	/**
	 * Unchecked, so it needs no throws clause; a catch of Exception also takes it.
	 */
	public LorleVexException(String message) {
		super(message);
	}
}
