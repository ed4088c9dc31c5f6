package com.vungle.publisher;

/**
 * Declares two abstract methods, b_ returning an int and z returning a String.
 */
public interface gr<I> {

  public int b_();

  public String z();

}
