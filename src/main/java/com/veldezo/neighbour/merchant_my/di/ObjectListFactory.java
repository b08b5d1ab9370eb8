/*
 * Supplies the List<Object> for the task-manage screen. get() and getList() both end in
 * provideList, which returns a new empty ArrayList from ObjectListModule after a null check.
 */
package com.veldezo.neighbour.merchant_my.di;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectListFactory implements Factory<List<Object>> {
  private static final ObjectListFactory INSTANCE = new ObjectListFactory();

  @Override
  public List<Object> get() {
    return getList();
  }

  public static List<Object> provideList() {
    return Preconditions.checkNotNull(
        ObjectListModule.createObjectList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static List<Object> getList() {
    return provideList();
  }

  /**
   * The factory holds no state, so create() always returns the one shared INSTANCE.
   */
  public static ObjectListFactory create() {
    return INSTANCE;
  }
}
