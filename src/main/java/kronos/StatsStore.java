/*
 * Declares start and end setters and getters, a count setter, a total getter and a clear operation
 * for implementations.
 */
package kronos;

/**
 * Storage for recorded statistics.
 */

public interface StatsStore {

  long getTotal();
  
  void setStart(long point);

  void setEnd(long point);

  void clear ();

  long getStart();
  
  long getEnd();

  void setCount(long count);
}
