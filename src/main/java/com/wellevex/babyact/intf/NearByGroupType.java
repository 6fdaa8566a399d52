/*
 * Contract for items that report an integer type code through getType.
 */
package com.wellevex.babyact.intf;

public interface NearByGroupType {
  int getType();
}
