/*
 * Declares twelve protobuf-lite extension descriptors and adds them all to an
 * ExtensionRegistryLite in registerExtensions. Messages parsed with that registry then keep these
 * fields as extensions instead of unknown fields. Ten of them are repeated AnnotationProto lists
 * on different container messages. PROPERTY_VALUE_EXTENSION holds a single
 * AnnotationProto.Argument.Value and INT_EXTENSION a single INT32 on PackageProto. Eight use field
 * number 150, two use 151, and one each uses 152 and 153.
 */
package app.core;

public abstract class ExtensionDescriptors {
   /**
    * Initialized inline, before the static block runs. The arguments are the PackageProto default
    * as container, a default value of 0, no message prototype, no enum map, field 151 and type
    * INT32. Each of the other eleven final fields must be assigned exactly once in the static
    * block.
    */
   public static final GeneratedMessageLite.GeneratedExtension INT_EXTENSION = GeneratedMessageLite.newSingularGeneratedExtension(PackageProto.getDefaultInstance(), 0, null, null, 151, WireFormat.FieldType.INT32, Integer.class);
   public static final GeneratedMessageLite.GeneratedExtension CLASS_MESSAGE_EXTENSION;
   public static final GeneratedMessageLite.GeneratedExtension CONSTRUCTOR_MESSAGE_EXTENSION;
   public static final GeneratedMessageLite.GeneratedExtension FUNCTION_MESSAGE_EXTENSION;
   public static final GeneratedMessageLite.GeneratedExtension PROPERTY_EXTENSION_150;
   public static final GeneratedMessageLite.GeneratedExtension PROPERTY_EXTENSION_152;
   public static final GeneratedMessageLite.GeneratedExtension PROPERTY_EXTENSION_153;
   public static final GeneratedMessageLite.GeneratedExtension PROPERTY_VALUE_EXTENSION;
   public static final GeneratedMessageLite.GeneratedExtension ENUM_ENTRY_MESSAGE_EXTENSION;
   public static final GeneratedMessageLite.GeneratedExtension VALUE_PARAMETER_MESSAGE_EXTENSION;
   public static final GeneratedMessageLite.GeneratedExtension TYPE_MESSAGE_EXTENSION;
   public static final GeneratedMessageLite.GeneratedExtension TYPE_PARAMETER_MESSAGE_EXTENSION;

   /**
    * Calling this static method first runs class initialization, so every field is already
    * assigned when it is added to the registry.
    */
   public static void registerExtensions(ExtensionRegistryLite registry) {
      registry.add(INT_EXTENSION);
      registry.add(CLASS_MESSAGE_EXTENSION);
      registry.add(CONSTRUCTOR_MESSAGE_EXTENSION);
      registry.add(FUNCTION_MESSAGE_EXTENSION);
      registry.add(PROPERTY_EXTENSION_150);
      registry.add(PROPERTY_EXTENSION_152);
      registry.add(PROPERTY_EXTENSION_153);
      registry.add(PROPERTY_VALUE_EXTENSION);
      registry.add(ENUM_ENTRY_MESSAGE_EXTENSION);
      registry.add(VALUE_PARAMETER_MESSAGE_EXTENSION);
      registry.add(TYPE_MESSAGE_EXTENSION);
      registry.add(TYPE_PARAMETER_MESSAGE_EXTENSION);
   }

   static {
      // These locals are used only by the class extension; the later lines call getDefaultInstance
      // again, which returns the same default message each time.
      ClassProto classDefault = ClassProto.getDefaultInstance();
      AnnotationProto annotationDefault = AnnotationProto.getDefaultInstance();
      WireFormat.FieldType messageType = WireFormat.FieldType.MESSAGE;
      // The null argument is the enum lite map, unused for message-typed fields, and false marks
      // the list as not packed.
      CLASS_MESSAGE_EXTENSION = GeneratedMessageLite.newRepeatedGeneratedExtension(classDefault, annotationDefault, null, 150, messageType, false, AnnotationProto.class);
      CONSTRUCTOR_MESSAGE_EXTENSION = GeneratedMessageLite.newRepeatedGeneratedExtension(ConstructorProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class);
      FUNCTION_MESSAGE_EXTENSION = GeneratedMessageLite.newRepeatedGeneratedExtension(FunctionProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class);
      PROPERTY_EXTENSION_150 = GeneratedMessageLite.newRepeatedGeneratedExtension(PropertyProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class);
      // Same container type as PROPERTY_EXTENSION_150 but a distinct field number, so a
      // PropertyProto can carry three independent annotation lists, on 150, 152 and 153.
      PROPERTY_EXTENSION_152 = GeneratedMessageLite.newRepeatedGeneratedExtension(PropertyProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 152, messageType, false, AnnotationProto.class);
      PROPERTY_EXTENSION_153 = GeneratedMessageLite.newRepeatedGeneratedExtension(PropertyProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 153, messageType, false, AnnotationProto.class);
      // Singular message extension: the Value default instance appears twice, first as the default
      // value and then as the prototype used to parse the field.
      PROPERTY_VALUE_EXTENSION = GeneratedMessageLite.newSingularGeneratedExtension(PropertyProto.getDefaultInstance(), AnnotationProto.Argument.Value.getDefaultInstance(), AnnotationProto.Argument.Value.getDefaultInstance(), null, 151, messageType, AnnotationProto.Argument.Value.class);
      ENUM_ENTRY_MESSAGE_EXTENSION = GeneratedMessageLite.newRepeatedGeneratedExtension(EnumEntryProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class);
      VALUE_PARAMETER_MESSAGE_EXTENSION = GeneratedMessageLite.newRepeatedGeneratedExtension(ValueParameterProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class);
      TYPE_MESSAGE_EXTENSION = GeneratedMessageLite.newRepeatedGeneratedExtension(TypeProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class);
      TYPE_PARAMETER_MESSAGE_EXTENSION = GeneratedMessageLite.newRepeatedGeneratedExtension(TypeParameterProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class);
   }
}
