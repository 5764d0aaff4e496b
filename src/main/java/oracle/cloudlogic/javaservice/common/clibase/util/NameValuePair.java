/*
 * An entry of OrderedMap: its name is fixed at construction, and only classes of this package can
 * replace its value.
 */
package oracle.cloudlogic.javaservice.common.clibase.util;

/**
 * An entry of an {@link OrderedMap}.
 */
public class NameValuePair<K, V> {
  private final K name;
  private V value;

  public NameValuePair(K name, V value) {
    this.name = name;
    this.value = value;
  }

  public K getName() {
    return name;
  }

  public V getValue() {
    return value;
  }

  void setValue(V value) {
    this.value = value;
  }
}
