// Stand-in for the maker's metadata builder, written for this project: only the members its callers use.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.model.ArrayType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.SimpleType;
import org.mule.metadata.api.model.SimpleType.Kind;

/**
 * Builds types of one format: {@code BaseTypeBuilder.create(format).stringType().build()}.
 */
public class BaseTypeBuilder {

  private final MetadataFormat format;

  private BaseTypeBuilder(MetadataFormat format) {
    this.format = format;
  }

  public static BaseTypeBuilder create(MetadataFormat format) {
    return new BaseTypeBuilder(format);
  }

  public TypeBuilder<SimpleType> booleanType() {
    return simpleType(Kind.BOOLEAN);
  }

  public TypeBuilder<SimpleType> dateType() {
    return simpleType(Kind.DATE);
  }

  public TypeBuilder<SimpleType> localDateTimeType() {
    return simpleType(Kind.LOCAL_DATE_TIME);
  }

  public TypeBuilder<SimpleType> localTimeType() {
    return simpleType(Kind.LOCAL_TIME);
  }

  public TypeBuilder<SimpleType> stringType() {
    return simpleType(Kind.STRING);
  }

  public TypeBuilder<SimpleType> binaryType() {
    return simpleType(Kind.BINARY);
  }

  public TypeBuilder<SimpleType> anyType() {
    return simpleType(Kind.ANY);
  }

  public NumberTypeBuilder numberType() {
    return new NumberTypeBuilder();
  }

  public ArrayTypeBuilder arrayType() {
    return new ArrayTypeBuilder();
  }

  /**
   * Every simple type here comes out as one SimpleType told apart by its Kind, integers included,
   * whereas the Mule metadata builders give distinct types such as StringType and NumberType.
   */
  private TypeBuilder<SimpleType> simpleType(Kind kind) {
    return () -> new SimpleType(format, kind);
  }

  /**
   * The last step of a chain: makes the type.
   */
  public interface TypeBuilder<T extends MetadataType> {

    T build();
  }

  public class NumberTypeBuilder implements TypeBuilder<SimpleType> {

    private boolean integer;

    /**
     * Allows only whole numbers.
     */
    public NumberTypeBuilder integer() {
      integer = true;
      return this;
    }

    @Override
    public SimpleType build() {
      return new SimpleType(format, integer ? Kind.INTEGER : Kind.NUMBER);
    }
  }

  public class ArrayTypeBuilder implements TypeBuilder<ArrayType> {

    private MetadataType itemType;

    public ArrayTypeBuilder of(MetadataType itemType) {
      this.itemType = itemType;
      return this;
    }

    @Override
    public ArrayType build() {
      return new ArrayType(format, itemType);
    }
  }
}
