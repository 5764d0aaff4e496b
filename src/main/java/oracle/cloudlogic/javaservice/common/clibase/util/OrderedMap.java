package oracle.cloudlogic.javaservice.common.clibase.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A map that keeps its entries in the order they were first put, as help
 * output follows it.
 */
public class OrderedMap<K, V> {
  private final List<NameValuePair<K, V>> list = new ArrayList<NameValuePair<K, V>>();

  public V get(K key) {
    NameValuePair<K, V> pair = find(key);
    return pair == null ? null : pair.getValue();
  }

  /**
   * Replaces the value of an existing key, else adds the entry at the end.
   */
  public void put(K key, V value) {
    NameValuePair<K, V> pair = find(key);
    if (pair != null) pair.setValue(value);
    else list.add(new NameValuePair<K, V>(key, value));
  }

  public List<V> values() {
    List<V> values = new ArrayList<V>(list.size());
    for (NameValuePair<K, V> pair : list) values.add(pair.getValue());
    return values;
  }

  public int size() {
    return list.size();
  }

  public List<NameValuePair<K, V>> getList() {
    return list;
  }

  private NameValuePair<K, V> find(K key) {
    for (NameValuePair<K, V> pair : list) {
      if (key == null ? pair.getName() == null : key.equals(pair.getName())) return pair;
    }
    return null;
  }
}
