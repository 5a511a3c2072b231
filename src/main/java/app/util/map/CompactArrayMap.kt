/*
 * Array-backed map that keeps entry hashes sorted ascending in one IntArray and stores keys and
 * values interleaved in another, with the key at 2i and the value at 2i+1. Lookups binary-search
 * the hashes over the first size slots, then scan the run of equal hashes for an equal key. They
 * return either the slot index or the bitwise complement of an insertion point. equals, hashCode
 * and toString walk the first size entries, so both arrays must hold at least size entries
 * (keyValues twice as many) and the hashes must stay sorted.
 */
package app.util.map

class CompactArrayMap {
   @JvmField
   var hashes: IntArray = IntArray(0)
   @JvmField
   var keyValues: Array<Any?> = arrayOfNulls(0)
   @JvmField
   var size = 0

   /**
    * A miss returns a negative code whose complement is where the hash belongs. For hashes
    * [3,7,7,9] and an absent key hashing to 7, the forward scan stops at slot 3 and the result is
    * inv(3) = -4. An empty map gives -1, which is inv(0).
    */
   fun indexOf(hash: Int, key: Any?): Int {
      val count = this.size
      if (count == 0) {
         return -1
      }
      val index = this.hashes.binarySearch(hash, 0, count)
      if (index < 0) {
         return index
      }
      if (key == this.keyValues[index shl 1]) {
         return index
      }
      // Equal hashes sit next to each other: scan forwards, then backwards.
      var next = index + 1
      while (next < count && this.hashes[next] == hash) {
         if (key == this.keyValues[next shl 1]) {
            return next
         }
         next++
      }
      var prev = index - 1
      while (prev >= 0 && this.hashes[prev] == hash) {
         if (key == this.keyValues[prev shl 1]) {
            return prev
         }
         prev--
      }
      // Not found: encode the insertion point after the run of equal hashes.
      return next.inv()
   }

   /**
    * Same search as indexOf with hash 0 and a null check, so null keys are expected to sit among
    * the entries whose hash is 0.
    */
   fun indexOfNull(): Int {
      val count = this.size
      if (count == 0) {
         return -1
      }
      val index = this.hashes.binarySearch(0, 0, count)
      if (index < 0) {
         return index
      }
      if (this.keyValues[index shl 1] == null) {
         return index
      }
      var next = index + 1
      while (next < count && this.hashes[next] == 0) {
         if (this.keyValues[next shl 1] == null) {
            return next
         }
         next++
      }
      var prev = index - 1
      while (prev >= 0 && this.hashes[prev] == 0) {
         if (this.keyValues[prev shl 1] == null) {
            return prev
         }
         prev--
      }
      return next.inv()
   }

   /**
    * Compares entry by entry against another CompactArrayMap or any Map of the same size. A
    * NullPointerException or ClassCastException from the other map's lookups, for example one that
    * rejects null keys, counts as not equal.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return try {
         if (other is CompactArrayMap) {
            if (this.size != other.size) {
               return false
            } else {
               for (i in 0 until this.size) {
                  val key = this.keyValues[i shl 1]
                  val value = this.keyValues[(i shl 1) + 1]
                  val index: Int
                  if (key == null) {
                     index = other.indexOfNull()
                  } else {
                     index = other.indexOf(key.hashCode(), key)
                  }

                  val otherValue: Any?
                  if (index >= 0) {
                     otherValue = other.keyValues[(index shl 1) + 1]
                  } else {
                     otherValue = null
                  }

                  if (value == null) {
                     // A null value needs the key to be present in the other map, because an
                     // absent key also reads as null.
                     if (otherValue != null || (if (key == null) other.indexOfNull() else other.indexOf(key.hashCode(), key)) < 0) {
                        return false
                     }
                  } else if (value != otherValue) {
                     return false
                  }
               }
            }

            return true
         }
         if (other is Map<*, *>) {
            if (this.size != (other as Map<*, *>).size) {
               return false
            } else {
               for (i in 0 until this.size) {
                  val key = this.keyValues[i shl 1]
                  val value = this.keyValues[(i shl 1) + 1]
                  // Same absent-versus-null distinction as above, checked through containsKey.
                  val otherValue = other.get(key)
                  if (value == null) {
                     if (otherValue != null || !other.containsKey(key)) {
                        return false
                     }
                  } else if (value != otherValue) {
                     return false
                  }
               }
            }

            return true
         } else {
            false
         }
      } catch (error: NullPointerException) {
         false
      } catch (error: ClassCastException) {
         false
      }
   }

   /**
    * Sums the stored key hash XOR the value hash for each entry, which fits the Map rule that a
    * map's hash is the sum of its entry hashes when each stored hash equals the key's hashCode.
    * Because addition ignores order, two maps with the same entries give the same result.
    */
   override fun hashCode(): Int {
      var valueIndex = 1
      var result = 0

      for (i in 0 until this.size) {
         val value = this.keyValues[valueIndex]
         val hash = this.hashes[i]
         var valueHash: Int
         if (value == null) {
            valueHash = 0
         } else {
            valueHash = value.hashCode()
         }

         result += hash xor valueHash
         valueIndex += 2
      }

      return result
   }

   override fun toString(): String {
      if (this.size <= 0) {
         return "{}"
      } else {
         // Sizes the buffer at roughly 28 characters per entry to limit regrowth.
         val builder = StringBuilder(this.size * 28)
         builder.append('{')

         for (i in 0 until this.size) {
            if (i > 0) {
               builder.append(", ")
            }

            val key = this.keyValues[i shl 1]
            // A map that contains itself prints "(this Map)" instead of recursing without end.
            if (key !== this) {
               builder.append(key)
            } else {
               builder.append("(this Map)")
            }

            builder.append('=')
            val value = this.keyValues[(i shl 1) + 1]
            if (value !== this) {
               builder.append(value)
            } else {
               builder.append("(this Map)")
            }

         }

         builder.append('}')
         return builder.toString()
      }
   }
}
