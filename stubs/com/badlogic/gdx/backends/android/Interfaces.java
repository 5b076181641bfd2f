package com.badlogic.gdx.backends.android;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in for the engine's Android backend: the engine's large interfaces (GL20,
 * Graphics, Input, Files, Application) as proxies over the classes here, which hold only the
 * members that the engine and the game call. A call the target has goes to it, a default method
 * runs as written, and any other call does nothing and answers 0, false or null.
 */
final class Interfaces {
  static <T> T of(Class<T> type, Object target) {
    Map<Method, Optional<Method>> own = new ConcurrentHashMap<>();
    InvocationHandler handler = (proxy, method, args) -> {
      Optional<Method> found = own.computeIfAbsent(method, m -> find(target, m));
      if (found.isPresent()) {
        try {
          return found.get().invoke(target, args);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
      if (method.isDefault()) {
        return InvocationHandler.invokeDefault(proxy, method, args);
      }
      return zero(method.getReturnType());
    };
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
  }

  private static Optional<Method> find(Object target, Method method) {
    try {
      return Optional.of(target.getClass().getMethod(method.getName(), method.getParameterTypes()));
    } catch (NoSuchMethodException e) {
      return Optional.empty();
    }
  }

  private static Object zero(Class<?> type) {
    if (type == boolean.class) return false;
    if (type == char.class) return (char) 0;
    if (type == float.class) return 0f;
    if (type == double.class) return 0d;
    if (type == long.class) return 0L;
    if (type.isPrimitive() && type != void.class) return 0;
    return null;
  }
}
