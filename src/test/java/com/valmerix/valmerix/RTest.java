/*
 * Reflects over each nested class of R and checks that its public int fields are distinct ids that
 * share one type byte no other class uses.
 */
package com.valmerix.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void eachClassHoldsUniqueAppIdsOfOneTypeOfItsOwn() throws Exception {
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> c : R.class.getDeclaredClasses()) {
      Set<Integer> type = new HashSet<>();
      for (Field f : c.getFields()) {
        int id = f.getInt(null);
        String name = c.getSimpleName() + "." + f.getName();
        // Bits 16 to 23 give the type, so 0x7f020001 yields 0x7f here and 0x02 on the next line.
        assertEquals(name, 0x7f, id >>> 24);
        type.add(id >> 16 & 0xff);
        assertTrue("repeated " + name, ids.add(id));
      }
      assertEquals("types in " + c.getSimpleName(), 1, type.size());
      // The type set has exactly one value here, so addAll returns false only when an earlier
      // class already used that type.
      assertTrue("type shared by " + c.getSimpleName(), types.addAll(type));
    }
  }
}
