/*
 * Captures a full generic Type, either from the type argument of an anonymous subclass or from an
 * explicit Type, and keeps both the canonical Type and its raw Class. The hash is computed once
 * from the Type, and equality compares Types structurally, so tokens built either way for the same
 * type are equal.
 */
package reflect.types;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
   private final int hashCode;
   private final Type rawType;
   private final Class<? super T> type;

   /**
    * Meant for an anonymous subclass: new TypeToken<List<String>>() {} stores List<String> as the
    * Type and List.class as the raw class.
    */
   protected TypeToken() {
      Type captureSuperclassType = this.captureSuperclassType();
      this.rawType = captureSuperclassType;
      this.type = (Class)$Gson$Types.getRawType(captureSuperclassType);
      this.hashCode = this.rawType.hashCode();
   }

   private TypeToken(Type sourceType) {
      this.rawType = $Gson$Types.canonicalize((Type)com.google.gson.internal.$Gson$Preconditions.checkNotNull(sourceType));
      this.type = (Class)$Gson$Types.getRawType(this.rawType);
      this.hashCode = this.rawType.hashCode();
   }

   public static TypeToken<?> get(Type sourceType) {
      return new TypeToken(sourceType);
   }

   public static <T> TypeToken<T> of(Class<T> sourceClass) {
      return new TypeToken(sourceClass);
   }

   /**
    * Reads the direct superclass's type argument. A raw anonymous subclass fails with the first
    * message, and a deeper subclass or a superclass without type arguments fails with the second.
    */
   private Type captureSuperclassType() {
      Type superclass = this.getClass().getGenericSuperclass();
      if(superclass instanceof ParameterizedType) {
         ParameterizedType parameterized = (ParameterizedType)superclass;
         if(parameterized.getRawType() == TypeToken.class) {
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
         }
      } else if(superclass == TypeToken.class) {
         throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
      }

      throw new IllegalStateException("Must only create direct subclasses of TypeToken");
   }

   public final boolean equals(Object obj) {
      return obj instanceof TypeToken && $Gson$Types.equals(this.rawType, ((TypeToken)obj).rawType);
   }

   public final Class<? super T> getRawType() {
      return this.type;
   }

   public final Type getType() {
      return this.rawType;
   }

   public final int hashCode() {
      return this.hashCode;
   }

   public final String toString() {
      return $Gson$Types.typeToString(this.rawType);
   }
}
