/*
 * Builds a DebugDrawerHolder for a Toothpick scope by fetching its four constructor dependencies
 * (Context, ConfigModule, LogsModule and TimeoutModule) from that scope. getTargetScope hands back
 * the scope it receives, so every lookup runs against the caller's scope. The annotation queries
 * all answer false, so this factory gives Toothpick no singleton, scope or releasable hint for the
 * holder.
 */
package com.renleria.tntclub.debugview;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class that creates instances of DebugDrawerHolder with Toothpick.
  */
@SuppressWarnings("unchecked")
public final class DebugDrawerHolder__Factory implements Factory<DebugDrawerHolder> {

  @SuppressWarnings("ReferenceEquality")
  public DebugDrawerHolder createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Arguments are resolved left to right before the constructor runs, so an exception from any
    // lookup propagates out and no holder is returned.
    com.renleria.tntclub.debugview.DebugDrawerHolder targetInstance = new com.renleria.tntclub.debugview.DebugDrawerHolder((android.content.Context) scope.getInstance(android.content.Context.class), (com.renleria.tntclub.debugview.modules.config.ConfigModule) scope.getInstance(com.renleria.tntclub.debugview.modules.config.ConfigModule.class), (com.renleria.tntclub.debugview.modules.logs.LogsModule) scope.getInstance(com.renleria.tntclub.debugview.modules.logs.LogsModule.class), (com.renleria.tntclub.debugview.modules.network.TimeoutModule) scope.getInstance(com.renleria.tntclub.debugview.modules.network.TimeoutModule.class) );
    return targetInstance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
