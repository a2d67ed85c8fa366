package io.realm;

/**
 * d is both the icon getter and the packageName setter, told apart by parameters.
 */
public interface AppObjectRealmProxyInterface {
  // Sets "icon"
  public void b(byte[] value);
  // Gets "icon"
  public byte[] d();
  // Sets "label"
  public void c(String value);
  // Gets "label"
  public String e();
  // Sets "packageName"
  public void d(String value);
  // Gets "packageName"
  public String f();
}
