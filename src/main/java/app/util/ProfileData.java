/*
 * Holds one profile entry. Name, path, timestamp, version, flags and the index reference are fixed
 * at construction, while lastAccess (starting at 0), state and offsets can be reassigned later;
 * index keeps its keys sorted.
 */
package app.util;

import java.util.TreeMap;

public final class ProfileData {
   public final String name;
   public final String path;
   public final long timestamp;
   public long lastAccess = 0L;
   public int state;
   public final int version;
   public final int flags;
   public int[] offsets;
   public final TreeMap<Integer, Integer> index;

   public ProfileData(String name, String path, long timestamp, int state, int version, int flags, int[] offsets, TreeMap<Integer, Integer> index) {
      this.name = name;
      this.path = path;
      this.timestamp = timestamp;
      this.state = state;
      this.version = version;
      this.flags = flags;
      this.offsets = offsets;
      this.index = index;
   }
}
