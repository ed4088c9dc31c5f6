package com.vungle.publisher;

/**
 * Adds seven abstract methods to el, for implementations whose type parameter extends cj.
 */
public interface gg<A extends cj> extends el<A> {

  public void a(Integer value);

  public String f();

  public String g();

  public boolean h();

  public boolean i();

  public boolean j();

  public int k();

}
