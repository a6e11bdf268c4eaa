/*
 * Singleton around a cached thread pool: each task starts at once on an idle or new thread, with
 * no cap on threads, and idle ones end after a minute.
 */
package com.evlazo.vpn.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared background executor.
 */
public class ThreadProxy {

  private final ExecutorService executor = Executors.newCachedThreadPool();

  private ThreadProxy() {
  }

  public static ThreadProxy getInstance() {
    return Inner.instance;
  }

  public void execute(Runnable runnable) {
    executor.execute(runnable);
  }

  private static class Inner {
    static ThreadProxy instance = new ThreadProxy();
  }
}
