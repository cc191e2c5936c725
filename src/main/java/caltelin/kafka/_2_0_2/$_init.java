/*
 * Sets up a Ballerina module that declares producer, consumer, serializer and error types. It
 * builds the module's runtime type descriptors, registers a value factory for them, and drives
 * initialization, start and stop for this module and the modules it imports. main schedules
 * $moduleInit and then $moduleStart on a Scheduler, and each of them walks the imported modules in
 * a fixed order, stopping at the first error value returned. $currentModuleInit must run before
 * createRecordValue or createObjectValue, because those read the static $type$ fields that
 * $createTypes fills. The init, start and stop functions can resume: when a callee yields, they
 * push a frame holding their state onto strand.frames and pop it on the next call, while
 * $moduleStop later tears down listeners and every module whose start was attempted.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.types.AttachedFunctionType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.AnnotationUtils;
import io.ballerina.runtime.internal.BLockStore;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.launch.LaunchUtils;
import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.AttachedFunction;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.util.CompatibilityChecker;
import io.ballerina.runtime.internal.util.RuntimeUtils;
import io.ballerina.runtime.internal.util.exceptions.BLangRuntimeException;
import io.ballerina.runtime.internal.values.BmpStringValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.FutureValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;
import io.ballerina.runtime.internal.values.ValueCreator;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Extends ValueCreator so that, once an instance is registered in $currentModuleInit, the runtime
 * can ask it for this module's record and object values by type name. Apart from the constructor
 * and the two factory methods, every member of this class is static and holds module-wide state.
 */
public class $_init extends ValueCreator {
   /**
    * Type descriptors for the module's records, objects and errors. Each stays null until
    * $createTypeInstances assigns it, and the populate methods then add fields and methods to
    * these same shared instances rather than replacing them.
    */
   public static Type $type$PartitionOffset;
   public static Type $type$TopicPartition;
   public static Type $type$SecureSocket;
   public static Type $type$KeyStore;
   public static Type $type$TrustStore;
   public static Type $type$Protocols;
   public static Type $type$AuthenticationConfiguration;
   public static Type $type$ConsumerConfiguration;
   public static Type $type$ConsumerRecord;
   public static Type $type$AvroGenericRecord;
   public static Type $type$ProducerConfiguration;
   public static Type $type$AvroRecord;
   public static Type $type$Deserializer;
   public static Type $type$Serializer;
   public static Type $type$ConsumerError;
   public static Type $type$ProducerError;
   public static Type $type$AvroError;
   public static Type $type$Producer;
   public static Type $type$Consumer;
   /**
    * Annotation map shared by every AnnotationUtils.processAnnotations call in
    * $gen$$0046$0060init$0062. It is created there in state 2 as an empty map of any, so it
    * remains null until initialization has passed that step.
    */
   public static MapValue $annotation_data;
   /**
    * Flag and string values assigned in state 2 of $gen$$0046$0060init$0062; that is their only
    * assignment in this class.
    */
   public static boolean $observabilityConst0;
   public static boolean $observabilityConst1;
   public static BString $observabilityConst2;
   public static BString $observabilityConst3;
   public static BString $observabilityConst4;
   public static BString $observabilityConst5;
   public static BString $observabilityConst6;
   public static Object STRING;
   public static Object INT;
   public static Object FLOAT;
   public static Object BYTE_ARRAY;
   public static Object AVRO_RECORD;
   public static Object ANY;
   public static Object DES_BYTE_ARRAY;
   public static Object DES_STRING;
   public static Object DES_INT;
   public static Object DES_FLOAT;
   public static Object DES_CUSTOM;
   public static Object DES_AVRO;
   public static Object ISOLATION_COMMITTED;
   public static Object ISOLATION_UNCOMMITTED;
   public static Object OFFSET_RESET_EARLIEST;
   public static Object OFFSET_RESET_LATEST;
   public static Object OFFSET_RESET_NONE;
   public static Object ACKS_ALL;
   public static Object ACKS_NONE;
   public static Object ACKS_SINGLE;
   public static Object SER_BYTE_ARRAY;
   public static Object SER_STRING;
   public static Object SER_INT;
   public static Object SER_FLOAT;
   public static Object SER_CUSTOM;
   public static Object SER_AVRO;
   public static Object COMPRESSION_NONE;
   public static Object COMPRESSION_GZIP;
   public static Object COMPRESSION_SNAPPY;
   public static Object COMPRESSION_LZ4;
   public static Object COMPRESSION_ZSTD;
   public static Object AUTH_SASL_PLAIN;
   public static Object PROTOCOL_PLAINTEXT;
   public static Object PROTOCOL_SASL_PLAINTEXT;
   public static Object PROTOCOL_SASL_SSL;
   public static Object PROTOCOL_SSL;
   public static final BLockStore $LOCK_STORE = new BLockStore();
   /**
    * Strand metadata for the three entry points. The static initializer sets them, so they are
    * already non-null by the time main or either factory method builds a Strand with them.
    */
   static StrandMetadata $strand_metadata$main$;
   static StrandMetadata $strand_metadata$createRecordValue$;
   static StrandMetadata $strand_metadata$createObjectValue$;
   public static boolean $serviceEPAvailable = false;
   /**
    * Set at the very start of $gen$$0046$0060start$0062, before its cancel check. $moduleStop runs
    * this module's stop function only when this flag is true.
    */
   public static boolean $moduleStartAttempted = false;
   /**
    * Set only when $gen$$0046$0060start$0062 completes its body. $moduleStop reports a panic from
    * this module's stop function only when this flag is true, so a stop that panics after an
    * unfinished start goes unreported.
    */
   public static boolean $moduleStarted = false;
   /**
    * Module identity for this class; the type setup and error type id code builds the same org,
    * name and version triple again as separate Module instances.
    */
   public static Module $moduleName = new Module("caltelin", "kafka", "2.0.2");

   /**
    * No-argument constructor used by $currentModuleInit to register an instance as the module's
    * value creator; the instance carries no fields of its own.
    */
   public $_init() {
   }

   /**
    * Builds a record value for one of the twelve record type names handled below and runs its
    * $init on a fresh Strand whose scheduler and parent are null. The record's type comes from the
    * matching static $type$ field, so calling this before $currentModuleInit has run passes a null
    * type. Names are matched exactly by the string switch.
    */
   public MapValue<String, Object> createRecordValue(String name) {
      switch(name) {
      case "PartitionOffset":
         $value$PartitionOffset $_obj_$PartitionOffset = new $value$PartitionOffset($type$PartitionOffset);
         // The value is created first and then handed to its static $init together with a detached
         // Strand tagged with the createRecordValue metadata. Initialization happens in place on
         // that object, and the same object is returned; every case follows this two-step pattern.
         $value$PartitionOffset.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), $_obj_$PartitionOffset);
         return $_obj_$PartitionOffset;
      case "TopicPartition":
         $value$TopicPartition $_obj_$TopicPartition = new $value$TopicPartition($type$TopicPartition);
         $value$TopicPartition.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), $_obj_$TopicPartition);
         return $_obj_$TopicPartition;
      case "SecureSocket":
         $value$SecureSocket $_obj_$SecureSocket = new $value$SecureSocket($type$SecureSocket);
         $value$SecureSocket.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), $_obj_$SecureSocket);
         return $_obj_$SecureSocket;
      case "KeyStore":
         $value$KeyStore $_obj_$KeyStore = new $value$KeyStore($type$KeyStore);
         $value$KeyStore.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), $_obj_$KeyStore);
         return $_obj_$KeyStore;
      case "TrustStore":
         $value$TrustStore $_obj_$TrustStore = new $value$TrustStore($type$TrustStore);
         $value$TrustStore.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), $_obj_$TrustStore);
         return $_obj_$TrustStore;
      case "Protocols":
         $value$Protocols $_obj_$Protocols = new $value$Protocols($type$Protocols);
         $value$Protocols.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), $_obj_$Protocols);
         return $_obj_$Protocols;
      case "AuthenticationConfiguration":
         $value$AuthenticationConfiguration $_obj_$AuthenticationConfiguration = new $value$AuthenticationConfiguration($type$AuthenticationConfiguration);
         $value$AuthenticationConfiguration.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), $_obj_$AuthenticationConfiguration);
         return $_obj_$AuthenticationConfiguration;
      case "ConsumerConfiguration":
         $value$ConsumerConfiguration $_obj_$ConsumerConfiguration = new $value$ConsumerConfiguration($type$ConsumerConfiguration);
         $value$ConsumerConfiguration.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), $_obj_$ConsumerConfiguration);
         return $_obj_$ConsumerConfiguration;
      case "ConsumerRecord":
         $value$ConsumerRecord $_obj_$ConsumerRecord = new $value$ConsumerRecord($type$ConsumerRecord);
         $value$ConsumerRecord.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), $_obj_$ConsumerRecord);
         return $_obj_$ConsumerRecord;
      case "AvroGenericRecord":
         $value$AvroGenericRecord $_obj_$AvroGenericRecord = new $value$AvroGenericRecord($type$AvroGenericRecord);
         $value$AvroGenericRecord.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), $_obj_$AvroGenericRecord);
         return $_obj_$AvroGenericRecord;
      case "ProducerConfiguration":
         $value$ProducerConfiguration $_obj_$ProducerConfiguration = new $value$ProducerConfiguration($type$ProducerConfiguration);
         $value$ProducerConfiguration.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), $_obj_$ProducerConfiguration);
         return $_obj_$ProducerConfiguration;
      case "AvroRecord":
         $value$AvroRecord $_obj_$AvroRecord = new $value$AvroRecord($type$AvroRecord);
         $value$AvroRecord.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), $_obj_$AvroRecord);
         return $_obj_$AvroRecord;
      // Object, error and unknown names all end here; for example "Producer" or "Deserializer"
      // passed to this method raises a BLangRuntimeException that names the requested value.
      default:
         throw new BLangRuntimeException("No such field or method: " + name);
      }
   }

   /**
    * Creates a Producer or Consumer object and runs its $init$ method with the caller's args. The
    * args array is passed through unchanged, so its layout must be whatever that object's $init$
    * expects. Serializer and Deserializer are object types too, yet neither name has a case here.
    */
   public BObject createObjectValue(String name, Scheduler scheduler, Strand parent, Map properties, Object[] args) {
      switch(name) {
      case "Producer":
         BObject producer = new $value$Producer((BObjectType)$type$Producer);
         // Reuses the caller's strand when one is given. Only a null parent leads to a new Strand,
         // which receives the scheduler and properties passed in and a null parent.
         Strand producerStrand = parent == null ? new Strand(null, $strand_metadata$createObjectValue$, scheduler, parent, properties) : parent;
         // Calls the method registered as the generated initializer in $populate$type$Producer or
         // $populate$type$Consumer, whose signature takes one configuration record and returns
         // nil.
         Object producerInitResult = producer.call(producerStrand, "$init$", args);
         // An error returned by $init$ is thrown as a BError instead of being returned, so a
         // caller either gets an initialized object or an exception.
         if (producerInitResult instanceof BError) {
            throw (BError)producerInitResult;
         }

         return producer;
      case "Consumer":
         BObject consumer = new $value$Consumer((BObjectType)$type$Consumer);
         Strand consumerStrand = parent == null ? new Strand(null, $strand_metadata$createObjectValue$, scheduler, parent, properties) : parent;
         Object consumerInitResult = consumer.call(consumerStrand, "$init$", args);
         if (consumerInitResult instanceof BError) {
            throw (BError)consumerInitResult;
         }

         return consumer;
      // Any name other than "Producer" or "Consumer" fails with a BLangRuntimeException.
      default:
         throw new BLangRuntimeException("No such field or method: " + name);
      }
   }

   /**
    * Program entry point. It sets up configuration and listeners, runs module initialization and
    * module start as two separate scheduler runs on one Scheduler, and reaches the exit with
    * status 0 only if neither run panicked. Any Throwable raised along the way is caught at the
    * bottom and passed to RuntimeUtils.handleRuntimeErrorsAndExit.
    */
   public static void main(String[] args) {
      try {
         // The version check runs first, before any configuration or listener work begins.
         CompatibilityChecker.verifyJavaCompatibility("11.0.9");
         // The command-line arguments go to the launcher here; $ConfigurationMapper.$configureInit
         // is called only after this step.
         LaunchUtils.initConfigurations(args);
         $ConfigurationMapper.$configureInit();
         // Listeners are started with false here and stopped with the same argument after module
         // start, so they bracket both scheduler runs.
         LaunchUtils.startListeners(false);
         // The single Scheduler created here serves both the init run and the start run.
         Scheduler scheduler = new Scheduler(false);
         // The JVM shutdown hook is built from this scheduler's listener registry and is
         // registered before any module code is scheduled.
         Runtime.getRuntime().addShutdownHook(new $_init$SignalListener(scheduler.getListenerRegistry()));
         // Schedules $moduleInit through its lambda. The one-element args array leaves slot 0 for
         // the strand, which $lambda$$moduleInit$ casts and passes on; the function is labelled
         // ".<init>" and given the any return type.
         FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$moduleInit$, null, null, false), null, PredefinedTypes.TYPE_ANY, ".<init>", $strand_metadata$main$);
         // Gives the strand a frame stack of 100 slots. Each resumable function that yields pushes
         // one frame at strand.frames[strand.resumeIndex++], so more than 100 frames saved at once
         // would index past the end of this array.
         future.strand.frames = new Object[100];
         // The panic check that follows reads future.panic directly after this call, so it depends
         // on the init function having finished when start returns.
         scheduler.start();
         // A panic from initialization is handed off and main returns, so module start is never
         // scheduled in that case.
         if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrorsAndExit(future.panic);
            return;
         }

         // A run without a panic can still yield an error value, because $moduleInit returns the
         // first error result of any module init; that value goes to handleRuntimeReturnValues
         // before start is scheduled.
         RuntimeUtils.handleRuntimeReturnValues(future.result);
         // Module start reuses the same scheduler with a new future and strand, and the same
         // 100-slot frame stack is set on that strand below.
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$moduleStart$, null, null, false), null, PredefinedTypes.TYPE_ANY, "start", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null) {
            RuntimeUtils.handleRuntimeErrorsAndExit(future.panic);
            return;
         }

         // The start result is handled the same way as the init result above.
         RuntimeUtils.handleRuntimeReturnValues(future.result);
         // Listeners are stopped before the explicit exit with status 0.
         LaunchUtils.stopListeners(false);
         Runtime.getRuntime().exit(0);
      } catch (Throwable e) {
         RuntimeUtils.handleRuntimeErrorsAndExit(e);
      }
   }

   /**
    * Adapter from the scheduler's Object[] calling convention: slot 0 carries the strand that
    * $moduleInit runs on.
    */
   public static Object $lambda$$moduleInit$(Object[] args) {
      return $moduleInit((Strand)args[0]);
   }

   /**
    * Same adapter for $moduleStart; slot 0 carries the strand.
    */
   public static Object $lambda$$moduleStart$(Object[] args) {
      return $moduleStart((Strand)args[0]);
   }

   /**
    * Stop adapter for this module itself, forwarding the strand in slot 0 to
    * $gen$$0046$0060stop$0062. $moduleStop schedules it first among the module stop functions,
    * right after the listeners.
    */
   public static Object $lambda$$gen$caltelin$0047kafka$00582$00460$00462$0046$0046$0060stop$0062(Object[] args) {
      return $gen$$0046$0060stop$0062((Strand)args[0]);
   }

   /**
    * This adapter and the ones after it each forward the strand in slot 0 to the stop function of
    * one imported module. $moduleStop schedules each only if that module's $moduleStartAttempted
    * is true.
    */
   public static Object $lambda$$gen$ballerina$0047lang$0046annotations$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046annotations._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047java$00580$00469$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.java._0_9_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046__internal$00580$00461$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046__internal._0_1_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046array$00581$00461$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046array._1_1_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046decimal$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046decimal._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046error$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046error._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046float$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046float._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046future$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046future._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046int$00581$00461$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046int._1_1_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046map$00581$00461$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046map._1_1_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046object$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046object._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046stream$00580$00464$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046stream._0_4_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046string$00581$00461$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046string._1_1_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046table$00580$00464$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046table._0_4_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046value$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046value._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046xml$00580$00468$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046xml._0_8_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046typedesc$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046typedesc._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046boolean$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046boolean._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046query$00580$00460$00461$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046query._0_0_1.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047lang$0046transaction$00580$00460$00461$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.lang$0046transaction._0_0_1.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047io$00580$00465$00463$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.io._0_5_3.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   public static Object $lambda$$gen$ballerina$0047system$00580$00466$00463$0046$0046$0060stop$0062(Object[] args) {
      return ballerina.system._0_6_3.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
   }

   /**
    * Creates every record, object and error type as an empty shell before any is populated,
    * because fields and method signatures refer to other types through these static fields. For
    * example, PartitionOffset's partition field needs $type$TopicPartition, and Producer's
    * commitConsumer parameter needs $type$Consumer, to be non-null already.
    */
   public static void $createTypeInstances() {
      // The record shells differ only in name and in the boolean and final int arguments. The
      // boolean is false only for AvroGenericRecord, which is also the only record given a rest
      // field type in its populate method.
      $type$PartitionOffset = new BRecordType("PartitionOffset", new Module("caltelin", "kafka", "2.0.2"), 1L, true, 6);
      $type$TopicPartition = new BRecordType("TopicPartition", new Module("caltelin", "kafka", "2.0.2"), 1L, true, 6);
      $type$SecureSocket = new BRecordType("SecureSocket", new Module("caltelin", "kafka", "2.0.2"), 1L, true, 6);
      $type$KeyStore = new BRecordType("KeyStore", new Module("caltelin", "kafka", "2.0.2"), 1L, true, 6);
      $type$TrustStore = new BRecordType("TrustStore", new Module("caltelin", "kafka", "2.0.2"), 1L, true, 6);
      $type$Protocols = new BRecordType("Protocols", new Module("caltelin", "kafka", "2.0.2"), 1L, true, 6);
      $type$AuthenticationConfiguration = new BRecordType("AuthenticationConfiguration", new Module("caltelin", "kafka", "2.0.2"), 1L, true, 6);
      // ConsumerConfiguration and ProducerConfiguration are the only records created with 0 as the
      // last argument; all other records use 6.
      $type$ConsumerConfiguration = new BRecordType("ConsumerConfiguration", new Module("caltelin", "kafka", "2.0.2"), 1L, true, 0);
      $type$ConsumerRecord = new BRecordType("ConsumerRecord", new Module("caltelin", "kafka", "2.0.2"), 1L, true, 6);
      $type$AvroGenericRecord = new BRecordType("AvroGenericRecord", new Module("caltelin", "kafka", "2.0.2"), 1L, false, 6);
      $type$ProducerConfiguration = new BRecordType("ProducerConfiguration", new Module("caltelin", "kafka", "2.0.2"), 1L, true, 0);
      $type$AvroRecord = new BRecordType("AvroRecord", new Module("caltelin", "kafka", "2.0.2"), 1L, true, 6);
      // Serializer and Deserializer use flag 1 like the records, while Producer and Consumer, the
      // two objects createObjectValue can build, use a different flag value.
      $type$Deserializer = new BObjectType("Deserializer", new Module("caltelin", "kafka", "2.0.2"), 1L);
      $type$Serializer = new BObjectType("Serializer", new Module("caltelin", "kafka", "2.0.2"), 1L);
      // Error types take only a name and module here; their detail type and type id set are
      // attached later in their populate methods.
      $type$ConsumerError = new BErrorType("ConsumerError", new Module("caltelin", "kafka", "2.0.2"));
      $type$ProducerError = new BErrorType("ProducerError", new Module("caltelin", "kafka", "2.0.2"));
      $type$AvroError = new BErrorType("AvroError", new Module("caltelin", "kafka", "2.0.2"));
      $type$Producer = new BObjectType("Producer", new Module("caltelin", "kafka", "2.0.2"), 268500993L);
      $type$Consumer = new BObjectType("Consumer", new Module("caltelin", "kafka", "2.0.2"), 268500993L);
   }

   /**
    * Each populate method fills a shell's fields through a LinkedHashMap, which keeps insertion
    * order, so the record's field order is the order of the put calls.
    */
   public static void $populate$type$PartitionOffset() {
      BRecordType rt = (BRecordType)$type$PartitionOffset;
      LinkedHashMap fields = new LinkedHashMap();
      // The field's type is the TopicPartition shell, which has no fields yet at this point; that
      // shared instance gets them when $populate$type$TopicPartition runs next.
      fields.put("partition", new BField($type$TopicPartition, "partition", 257L));
      fields.put("offset", new BField(PredefinedTypes.TYPE_INT, "offset", 257L));
      rt.setFields(fields);
      // The rest field type is null here, in contrast with AvroGenericRecord, which uses anydata.
      rt.restFieldType = null;
   }

   /**
    * Two fields, topic and partition, with the same flag value as the fields of PartitionOffset.
    */
   public static void $populate$type$TopicPartition() {
      BRecordType rt = (BRecordType)$type$TopicPartition;
      LinkedHashMap fields = new LinkedHashMap();
      fields.put("topic", new BField(PredefinedTypes.TYPE_STRING, "topic", 257L));
      fields.put("partition", new BField(PredefinedTypes.TYPE_INT, "partition", 257L));
      rt.setFields(fields);
      rt.restFieldType = null;
   }

   /**
    * Links the KeyStore, TrustStore and Protocols shells and adds five string settings. The three
    * linked fields carry flag 257 and the five strings carry 4097, the same split found in the
    * other configuration records.
    */
   public static void $populate$type$SecureSocket() {
      BRecordType rt = (BRecordType)$type$SecureSocket;
      LinkedHashMap fields = new LinkedHashMap();
      fields.put("keyStore", new BField($type$KeyStore, "keyStore", 257L));
      fields.put("trustStore", new BField($type$TrustStore, "trustStore", 257L));
      fields.put("protocol", new BField($type$Protocols, "protocol", 257L));
      fields.put("sslProvider", new BField(PredefinedTypes.TYPE_STRING, "sslProvider", 4097L));
      fields.put("sslKeyPassword", new BField(PredefinedTypes.TYPE_STRING, "sslKeyPassword", 4097L));
      fields.put("sslCipherSuites", new BField(PredefinedTypes.TYPE_STRING, "sslCipherSuites", 4097L));
      fields.put("sslEndpointIdentificationAlgorithm", new BField(PredefinedTypes.TYPE_STRING, "sslEndpointIdentificationAlgorithm", 4097L));
      fields.put("sslSecureRandomImplementation", new BField(PredefinedTypes.TYPE_STRING, "sslSecureRandomImplementation", 4097L));
      rt.setFields(fields);
      rt.restFieldType = null;
   }

   /**
    * location and password carry flag 257, while keyStoreType and keyManagerAlgorithm carry 4097.
    */
   public static void $populate$type$KeyStore() {
      BRecordType rt = (BRecordType)$type$KeyStore;
      LinkedHashMap fields = new LinkedHashMap();
      fields.put("keyStoreType", new BField(PredefinedTypes.TYPE_STRING, "keyStoreType", 4097L));
      fields.put("location", new BField(PredefinedTypes.TYPE_STRING, "location", 257L));
      fields.put("password", new BField(PredefinedTypes.TYPE_STRING, "password", 257L));
      fields.put("keyManagerAlgorithm", new BField(PredefinedTypes.TYPE_STRING, "keyManagerAlgorithm", 4097L));
      rt.setFields(fields);
      rt.restFieldType = null;
   }

   /**
    * Same layout as KeyStore, with the type and algorithm fields named for the trust store.
    */
   public static void $populate$type$TrustStore() {
      BRecordType rt = (BRecordType)$type$TrustStore;
      LinkedHashMap fields = new LinkedHashMap();
      fields.put("trustStoreType", new BField(PredefinedTypes.TYPE_STRING, "trustStoreType", 4097L));
      fields.put("location", new BField(PredefinedTypes.TYPE_STRING, "location", 257L));
      fields.put("password", new BField(PredefinedTypes.TYPE_STRING, "password", 257L));
      fields.put("trustManagerAlgorithm", new BField(PredefinedTypes.TYPE_STRING, "trustManagerAlgorithm", 4097L));
      rt.setFields(fields);
      rt.restFieldType = null;
   }

   /**
    * Both protocol fields are plain strings with flag 257.
    */
   public static void $populate$type$Protocols() {
      BRecordType rt = (BRecordType)$type$Protocols;
      LinkedHashMap fields = new LinkedHashMap();
      fields.put("sslProtocol", new BField(PredefinedTypes.TYPE_STRING, "sslProtocol", 257L));
      fields.put("sslProtocolVersions", new BField(PredefinedTypes.TYPE_STRING, "sslProtocolVersions", 257L));
      rt.setFields(fields);
      rt.restFieldType = null;
   }

   /**
    * mechanism is typed as a finite type whose only member is the string "PLAIN", so that field's
    * type admits exactly one value; username and password are plain strings.
    */
   public static void $populate$type$AuthenticationConfiguration() {
      BRecordType rt = (BRecordType)$type$AuthenticationConfiguration;
      LinkedHashMap fields = new LinkedHashMap();
      LinkedHashSet $values$1 = new LinkedHashSet();
      $values$1.add(new BmpStringValue("PLAIN"));
      // mechanism carries flag 1, unlike the 257 on the two string fields after it.
      fields.put("mechanism", new BField(new BFiniteType("$anonType$_31", $values$1, 6), "mechanism", 1L));
      fields.put("username", new BField(PredefinedTypes.TYPE_STRING, "username", 257L));
      fields.put("password", new BField(PredefinedTypes.TYPE_STRING, "password", 257L));
      rt.setFields(fields);
      rt.restFieldType = null;
   }

   /**
    * Builds the consumer configuration record: plain string and int settings, several string
    * fields restricted to fixed literal sets through unions of single-value finite types, and
    * links to the SecureSocket and AuthenticationConfiguration shells. Each literal set is built
    * from new BmpStringValue and LinkedHashSet instances rather than shared, and the same
    * anonymous type names appear again in $gen$$0046$0060init$0062.
    */
   public static void $populate$type$ConsumerConfiguration() {
      BRecordType rt = (BRecordType)$type$ConsumerConfiguration;
      LinkedHashMap fields = new LinkedHashMap();
      fields.put("bootstrapServers", new BField(PredefinedTypes.TYPE_STRING, "bootstrapServers", 257L));
      fields.put("groupId", new BField(PredefinedTypes.TYPE_STRING, "groupId", 4097L));
      // topics is an array of strings; the -1 length argument appears on every array type built in
      // this class.
      fields.put("topics", new BField(new BArrayType(PredefinedTypes.TYPE_STRING, -1, false), "topics", 4097L));
      // offsetReset accepts exactly one of "earliest", "latest" or "none": three single-value
      // finite types combined into one union below.
      Type[] $members$2 = new Type[3];
      LinkedHashSet $values$3 = new LinkedHashSet();
      $values$3.add(new BmpStringValue("earliest"));
      $members$2[0] = new BFiniteType("$anonType$_14", $values$3, 6);
      LinkedHashSet $values$4 = new LinkedHashSet();
      $values$4.add(new BmpStringValue("latest"));
      $members$2[1] = new BFiniteType("$anonType$_15", $values$4, 6);
      LinkedHashSet $values$5 = new LinkedHashSet();
      $values$5.add(new BmpStringValue("none"));
      $members$2[2] = new BFiniteType("$anonType$_16", $values$5, 6);
      fields.put("offsetReset", new BField(new BUnionType($members$2, 6, true), "offsetReset", 4097L));
      fields.put("partitionAssignmentStrategy", new BField(PredefinedTypes.TYPE_STRING, "partitionAssignmentStrategy", 4097L));
      fields.put("metricsRecordingLevel", new BField(PredefinedTypes.TYPE_STRING, "metricsRecordingLevel", 4097L));
      fields.put("metricsReporterClasses", new BField(PredefinedTypes.TYPE_STRING, "metricsReporterClasses", 4097L));
      fields.put("clientId", new BField(PredefinedTypes.TYPE_STRING, "clientId", 4097L));
      fields.put("interceptorClasses", new BField(PredefinedTypes.TYPE_STRING, "interceptorClasses", 4097L));
      // isolationLevel admits only "read_committed" or "read_uncommitted".
      Type[] $members$6 = new Type[2];
      LinkedHashSet $values$7 = new LinkedHashSet();
      $values$7.add(new BmpStringValue("read_committed"));
      $members$6[0] = new BFiniteType("$anonType$_12", $values$7, 6);
      LinkedHashSet $values$8 = new LinkedHashSet();
      $values$8.add(new BmpStringValue("read_uncommitted"));
      $members$6[1] = new BFiniteType("$anonType$_13", $values$8, 6);
      fields.put("isolationLevel", new BField(new BUnionType($members$6, 6, true), "isolationLevel", 4097L));
      // Six literal members for keyDeserializerType. The anonymous names are not in literal order
      // ("AVRO" is $anonType$_11 and "CUSTOM" is $anonType$_10), so match members by value, not by
      // name suffix.
      Type[] $members$9 = new Type[6];
      LinkedHashSet $values$10 = new LinkedHashSet();
      $values$10.add(new BmpStringValue("BYTE_ARRAY"));
      $members$9[0] = new BFiniteType("$anonType$_6", $values$10, 6);
      LinkedHashSet $values$11 = new LinkedHashSet();
      $values$11.add(new BmpStringValue("STRING"));
      $members$9[1] = new BFiniteType("$anonType$_7", $values$11, 6);
      LinkedHashSet $values$12 = new LinkedHashSet();
      $values$12.add(new BmpStringValue("INT"));
      $members$9[2] = new BFiniteType("$anonType$_8", $values$12, 6);
      LinkedHashSet $values$13 = new LinkedHashSet();
      $values$13.add(new BmpStringValue("FLOAT"));
      $members$9[3] = new BFiniteType("$anonType$_9", $values$13, 6);
      LinkedHashSet $values$14 = new LinkedHashSet();
      $values$14.add(new BmpStringValue("AVRO"));
      $members$9[4] = new BFiniteType("$anonType$_11", $values$14, 6);
      LinkedHashSet $values$15 = new LinkedHashSet();
      $values$15.add(new BmpStringValue("CUSTOM"));
      $members$9[5] = new BFiniteType("$anonType$_10", $values$15, 6);
      fields.put("keyDeserializerType", new BField(new BUnionType($members$9, 6, true), "keyDeserializerType", 1L));
      // valueDeserializerType repeats the same six literals under the same anonymous names with
      // fresh instances; a change to one list must be mirrored here and in the deserializer union
      // built in $gen$$0046$0060init$0062.
      Type[] $members$16 = new Type[6];
      LinkedHashSet $values$17 = new LinkedHashSet();
      $values$17.add(new BmpStringValue("BYTE_ARRAY"));
      $members$16[0] = new BFiniteType("$anonType$_6", $values$17, 6);
      LinkedHashSet $values$18 = new LinkedHashSet();
      $values$18.add(new BmpStringValue("STRING"));
      $members$16[1] = new BFiniteType("$anonType$_7", $values$18, 6);
      LinkedHashSet $values$19 = new LinkedHashSet();
      $values$19.add(new BmpStringValue("INT"));
      $members$16[2] = new BFiniteType("$anonType$_8", $values$19, 6);
      LinkedHashSet $values$20 = new LinkedHashSet();
      $values$20.add(new BmpStringValue("FLOAT"));
      $members$16[3] = new BFiniteType("$anonType$_9", $values$20, 6);
      LinkedHashSet $values$21 = new LinkedHashSet();
      $values$21.add(new BmpStringValue("AVRO"));
      $members$16[4] = new BFiniteType("$anonType$_11", $values$21, 6);
      LinkedHashSet $values$22 = new LinkedHashSet();
      $values$22.add(new BmpStringValue("CUSTOM"));
      $members$16[5] = new BFiniteType("$anonType$_10", $values$22, 6);
      fields.put("valueDeserializerType", new BField(new BUnionType($members$16, 6, true), "valueDeserializerType", 1L));
      // Both deserializer fields use the Deserializer object shell, whose close and deserialize
      // methods are attached in $populate$type$Deserializer.
      fields.put("keyDeserializer", new BField($type$Deserializer, "keyDeserializer", 4097L));
      fields.put("valueDeserializer", new BField($type$Deserializer, "valueDeserializer", 4097L));
      fields.put("schemaRegistryUrl", new BField(PredefinedTypes.TYPE_STRING, "schemaRegistryUrl", 4097L));
      // additionalProperties is a map whose values are strings.
      fields.put("additionalProperties", new BField(new BMapType(PredefinedTypes.TYPE_STRING, false), "additionalProperties", 4097L));
      // Timing and size settings are all plain int with flag 4097; the int type itself sets no
      // range on them.
      fields.put("sessionTimeoutInMillis", new BField(PredefinedTypes.TYPE_INT, "sessionTimeoutInMillis", 4097L));
      fields.put("heartBeatIntervalInMillis", new BField(PredefinedTypes.TYPE_INT, "heartBeatIntervalInMillis", 4097L));
      fields.put("metadataMaxAgeInMillis", new BField(PredefinedTypes.TYPE_INT, "metadataMaxAgeInMillis", 4097L));
      fields.put("autoCommitIntervalInMillis", new BField(PredefinedTypes.TYPE_INT, "autoCommitIntervalInMillis", 4097L));
      fields.put("maxPartitionFetchBytes", new BField(PredefinedTypes.TYPE_INT, "maxPartitionFetchBytes", 4097L));
      fields.put("sendBuffer", new BField(PredefinedTypes.TYPE_INT, "sendBuffer", 4097L));
      fields.put("receiveBuffer", new BField(PredefinedTypes.TYPE_INT, "receiveBuffer", 4097L));
      fields.put("fetchMinBytes", new BField(PredefinedTypes.TYPE_INT, "fetchMinBytes", 4097L));
      fields.put("fetchMaxBytes", new BField(PredefinedTypes.TYPE_INT, "fetchMaxBytes", 4097L));
      fields.put("fetchMaxWaitTimeInMillis", new BField(PredefinedTypes.TYPE_INT, "fetchMaxWaitTimeInMillis", 4097L));
      fields.put("reconnectBackoffTimeMaxInMillis", new BField(PredefinedTypes.TYPE_INT, "reconnectBackoffTimeMaxInMillis", 4097L));
      fields.put("retryBackoffInMillis", new BField(PredefinedTypes.TYPE_INT, "retryBackoffInMillis", 4097L));
      fields.put("metricsSampleWindowInMillis", new BField(PredefinedTypes.TYPE_INT, "metricsSampleWindowInMillis", 4097L));
      fields.put("metricsNumSamples", new BField(PredefinedTypes.TYPE_INT, "metricsNumSamples", 4097L));
      fields.put("requestTimeoutInMillis", new BField(PredefinedTypes.TYPE_INT, "requestTimeoutInMillis", 4097L));
      fields.put("connectionMaxIdleTimeInMillis", new BField(PredefinedTypes.TYPE_INT, "connectionMaxIdleTimeInMillis", 4097L));
      fields.put("maxPollRecords", new BField(PredefinedTypes.TYPE_INT, "maxPollRecords", 4097L));
      fields.put("maxPollInterval", new BField(PredefinedTypes.TYPE_INT, "maxPollInterval", 4097L));
      fields.put("reconnectBackoffTimeInMillis", new BField(PredefinedTypes.TYPE_INT, "reconnectBackoffTimeInMillis", 4097L));
      fields.put("pollingTimeoutInMillis", new BField(PredefinedTypes.TYPE_INT, "pollingTimeoutInMillis", 4097L));
      fields.put("pollingIntervalInMillis", new BField(PredefinedTypes.TYPE_INT, "pollingIntervalInMillis", 4097L));
      fields.put("concurrentConsumers", new BField(PredefinedTypes.TYPE_INT, "concurrentConsumers", 4097L));
      fields.put("defaultApiTimeoutInMillis", new BField(PredefinedTypes.TYPE_INT, "defaultApiTimeoutInMillis", 4097L));
      // The four boolean settings carry flag 1, as do the two deserializer-type fields and
      // securityProtocol, instead of the 4097 used by most settings.
      fields.put("autoCommit", new BField(PredefinedTypes.TYPE_BOOLEAN, "autoCommit", 1L));
      fields.put("checkCRCS", new BField(PredefinedTypes.TYPE_BOOLEAN, "checkCRCS", 1L));
      fields.put("excludeInternalTopics", new BField(PredefinedTypes.TYPE_BOOLEAN, "excludeInternalTopics", 1L));
      fields.put("decoupleProcessing", new BField(PredefinedTypes.TYPE_BOOLEAN, "decoupleProcessing", 1L));
      fields.put("secureSocket", new BField($type$SecureSocket, "secureSocket", 4097L));
      fields.put("authenticationConfiguration", new BField($type$AuthenticationConfiguration, "authenticationConfiguration", 4097L));
      // securityProtocol admits "PLAINTEXT", "SASL_PLAINTEXT", "SASL_SSL" or "SSL";
      // ProducerConfiguration builds an identical union under the same anonymous names.
      Type[] $members$23 = new Type[4];
      LinkedHashSet $values$24 = new LinkedHashSet();
      $values$24.add(new BmpStringValue("PLAINTEXT"));
      $members$23[0] = new BFiniteType("$anonType$_32", $values$24, 6);
      LinkedHashSet $values$25 = new LinkedHashSet();
      $values$25.add(new BmpStringValue("SASL_PLAINTEXT"));
      $members$23[1] = new BFiniteType("$anonType$_33", $values$25, 6);
      LinkedHashSet $values$26 = new LinkedHashSet();
      $values$26.add(new BmpStringValue("SASL_SSL"));
      $members$23[2] = new BFiniteType("$anonType$_34", $values$26, 6);
      LinkedHashSet $values$27 = new LinkedHashSet();
      $values$27.add(new BmpStringValue("SSL"));
      $members$23[3] = new BFiniteType("$anonType$_35", $values$27, 6);
      fields.put("securityProtocol", new BField(new BUnionType($members$23, 6, true), "securityProtocol", 1L));
      rt.setFields(fields);
      rt.restFieldType = null;
   }

   /**
    * Six fields, all with flag 257: anydata key and value, int offset, partition and timestamp,
    * and a string topic.
    */
   public static void $populate$type$ConsumerRecord() {
      BRecordType rt = (BRecordType)$type$ConsumerRecord;
      LinkedHashMap fields = new LinkedHashMap();
      fields.put("key", new BField(PredefinedTypes.TYPE_ANYDATA, "key", 257L));
      fields.put("value", new BField(PredefinedTypes.TYPE_ANYDATA, "value", 257L));
      fields.put("offset", new BField(PredefinedTypes.TYPE_INT, "offset", 257L));
      fields.put("partition", new BField(PredefinedTypes.TYPE_INT, "partition", 257L));
      fields.put("timestamp", new BField(PredefinedTypes.TYPE_INT, "timestamp", 257L));
      fields.put("topic", new BField(PredefinedTypes.TYPE_STRING, "topic", 257L));
      rt.setFields(fields);
      rt.restFieldType = null;
   }

   /**
    * Declares no fields at all, so every entry goes through the anydata rest field type; this is
    * also the only record shell created with false as its boolean argument.
    */
   public static void $populate$type$AvroGenericRecord() {
      BRecordType rt = (BRecordType)$type$AvroGenericRecord;
      LinkedHashMap fields = new LinkedHashMap();
      rt.setFields(fields);
      rt.restFieldType = PredefinedTypes.TYPE_ANYDATA;
   }

   /**
    * Producer settings follow the consumer's layout. acks, compressionType, the two serializer
    * types and securityProtocol are literal unions; the rest are plain strings, ints, one boolean
    * and the shared SecureSocket and AuthenticationConfiguration shells.
    */
   public static void $populate$type$ProducerConfiguration() {
      BRecordType rt = (BRecordType)$type$ProducerConfiguration;
      LinkedHashMap fields = new LinkedHashMap();
      fields.put("bootstrapServers", new BField(PredefinedTypes.TYPE_STRING, "bootstrapServers", 257L));
      // acks admits the strings "all", "0" and "1"; the last two are strings, not ints, so an int
      // value does not match this union.
      Type[] $members$28 = new Type[3];
      LinkedHashSet $values$29 = new LinkedHashSet();
      $values$29.add(new BmpStringValue("all"));
      $members$28[0] = new BFiniteType("$anonType$_17", $values$29, 6);
      LinkedHashSet $values$30 = new LinkedHashSet();
      $values$30.add(new BmpStringValue("0"));
      $members$28[1] = new BFiniteType("$anonType$_18", $values$30, 6);
      LinkedHashSet $values$31 = new LinkedHashSet();
      $values$31.add(new BmpStringValue("1"));
      $members$28[2] = new BFiniteType("$anonType$_19", $values$31, 6);
      fields.put("acks", new BField(new BUnionType($members$28, 6, true), "acks", 1L));
      // compressionType admits "none", "gzip", "snappy", "lz4" or "zstd".
      Type[] $members$32 = new Type[5];
      LinkedHashSet $values$33 = new LinkedHashSet();
      $values$33.add(new BmpStringValue("none"));
      $members$32[0] = new BFiniteType("$anonType$_26", $values$33, 6);
      LinkedHashSet $values$34 = new LinkedHashSet();
      $values$34.add(new BmpStringValue("gzip"));
      $members$32[1] = new BFiniteType("$anonType$_27", $values$34, 6);
      LinkedHashSet $values$35 = new LinkedHashSet();
      $values$35.add(new BmpStringValue("snappy"));
      $members$32[2] = new BFiniteType("$anonType$_28", $values$35, 6);
      LinkedHashSet $values$36 = new LinkedHashSet();
      $values$36.add(new BmpStringValue("lz4"));
      $members$32[3] = new BFiniteType("$anonType$_29", $values$36, 6);
      LinkedHashSet $values$37 = new LinkedHashSet();
      $values$37.add(new BmpStringValue("zstd"));
      $members$32[4] = new BFiniteType("$anonType$_30", $values$37, 6);
      fields.put("compressionType", new BField(new BUnionType($members$32, 6, true), "compressionType", 1L));
      fields.put("clientId", new BField(PredefinedTypes.TYPE_STRING, "clientId", 4097L));
      fields.put("metricsRecordingLevel", new BField(PredefinedTypes.TYPE_STRING, "metricsRecordingLevel", 4097L));
      fields.put("metricReporterClasses", new BField(PredefinedTypes.TYPE_STRING, "metricReporterClasses", 4097L));
      fields.put("partitionerClass", new BField(PredefinedTypes.TYPE_STRING, "partitionerClass", 4097L));
      fields.put("interceptorClasses", new BField(PredefinedTypes.TYPE_STRING, "interceptorClasses", 4097L));
      fields.put("transactionalId", new BField(PredefinedTypes.TYPE_STRING, "transactionalId", 4097L));
      // The serializer literal set uses the six deserializer strings but under different anonymous
      // names, $anonType$_20 to $anonType$_25, again with "AVRO" and "CUSTOM" numbered out of
      // literal order.
      Type[] $members$38 = new Type[6];
      LinkedHashSet $values$39 = new LinkedHashSet();
      $values$39.add(new BmpStringValue("BYTE_ARRAY"));
      $members$38[0] = new BFiniteType("$anonType$_20", $values$39, 6);
      LinkedHashSet $values$40 = new LinkedHashSet();
      $values$40.add(new BmpStringValue("STRING"));
      $members$38[1] = new BFiniteType("$anonType$_21", $values$40, 6);
      LinkedHashSet $values$41 = new LinkedHashSet();
      $values$41.add(new BmpStringValue("INT"));
      $members$38[2] = new BFiniteType("$anonType$_22", $values$41, 6);
      LinkedHashSet $values$42 = new LinkedHashSet();
      $values$42.add(new BmpStringValue("FLOAT"));
      $members$38[3] = new BFiniteType("$anonType$_23", $values$42, 6);
      LinkedHashSet $values$43 = new LinkedHashSet();
      $values$43.add(new BmpStringValue("AVRO"));
      $members$38[4] = new BFiniteType("$anonType$_25", $values$43, 6);
      LinkedHashSet $values$44 = new LinkedHashSet();
      $values$44.add(new BmpStringValue("CUSTOM"));
      $members$38[5] = new BFiniteType("$anonType$_24", $values$44, 6);
      fields.put("valueSerializerType", new BField(new BUnionType($members$38, 6, true), "valueSerializerType", 1L));
      // keySerializerType repeats valueSerializerType's six members; here the value field is put
      // before the key field, the reverse of the consumer record's order.
      Type[] $members$45 = new Type[6];
      LinkedHashSet $values$46 = new LinkedHashSet();
      $values$46.add(new BmpStringValue("BYTE_ARRAY"));
      $members$45[0] = new BFiniteType("$anonType$_20", $values$46, 6);
      LinkedHashSet $values$47 = new LinkedHashSet();
      $values$47.add(new BmpStringValue("STRING"));
      $members$45[1] = new BFiniteType("$anonType$_21", $values$47, 6);
      LinkedHashSet $values$48 = new LinkedHashSet();
      $values$48.add(new BmpStringValue("INT"));
      $members$45[2] = new BFiniteType("$anonType$_22", $values$48, 6);
      LinkedHashSet $values$49 = new LinkedHashSet();
      $values$49.add(new BmpStringValue("FLOAT"));
      $members$45[3] = new BFiniteType("$anonType$_23", $values$49, 6);
      LinkedHashSet $values$50 = new LinkedHashSet();
      $values$50.add(new BmpStringValue("AVRO"));
      $members$45[4] = new BFiniteType("$anonType$_25", $values$50, 6);
      LinkedHashSet $values$51 = new LinkedHashSet();
      $values$51.add(new BmpStringValue("CUSTOM"));
      $members$45[5] = new BFiniteType("$anonType$_24", $values$51, 6);
      fields.put("keySerializerType", new BField(new BUnionType($members$45, 6, true), "keySerializerType", 1L));
      // valueSerializer and keySerializer point to the Serializer object shell, again value before
      // key.
      fields.put("valueSerializer", new BField($type$Serializer, "valueSerializer", 4097L));
      fields.put("keySerializer", new BField($type$Serializer, "keySerializer", 4097L));
      fields.put("schemaRegistryUrl", new BField(PredefinedTypes.TYPE_STRING, "schemaRegistryUrl", 4097L));
      fields.put("additionalProperties", new BField(new BMapType(PredefinedTypes.TYPE_STRING, false), "additionalProperties", 4097L));
      fields.put("bufferMemory", new BField(PredefinedTypes.TYPE_INT, "bufferMemory", 4097L));
      fields.put("retryCount", new BField(PredefinedTypes.TYPE_INT, "retryCount", 4097L));
      fields.put("batchSize", new BField(PredefinedTypes.TYPE_INT, "batchSize", 4097L));
      fields.put("lingerInMillis", new BField(PredefinedTypes.TYPE_INT, "lingerInMillis", 4097L));
      fields.put("sendBuffer", new BField(PredefinedTypes.TYPE_INT, "sendBuffer", 4097L));
      fields.put("receiveBuffer", new BField(PredefinedTypes.TYPE_INT, "receiveBuffer", 4097L));
      fields.put("maxRequestSize", new BField(PredefinedTypes.TYPE_INT, "maxRequestSize", 4097L));
      fields.put("reconnectBackoffTimeInMillis", new BField(PredefinedTypes.TYPE_INT, "reconnectBackoffTimeInMillis", 4097L));
      fields.put("reconnectBackoffMaxTimeInMillis", new BField(PredefinedTypes.TYPE_INT, "reconnectBackoffMaxTimeInMillis", 4097L));
      fields.put("retryBackoffTimeInMillis", new BField(PredefinedTypes.TYPE_INT, "retryBackoffTimeInMillis", 4097L));
      fields.put("maxBlockInMillis", new BField(PredefinedTypes.TYPE_INT, "maxBlockInMillis", 4097L));
      fields.put("requestTimeoutInMillis", new BField(PredefinedTypes.TYPE_INT, "requestTimeoutInMillis", 4097L));
      fields.put("metadataMaxAgeInMillis", new BField(PredefinedTypes.TYPE_INT, "metadataMaxAgeInMillis", 4097L));
      fields.put("metricsSampleWindowInMillis", new BField(PredefinedTypes.TYPE_INT, "metricsSampleWindowInMillis", 4097L));
      fields.put("metricsNumSamples", new BField(PredefinedTypes.TYPE_INT, "metricsNumSamples", 4097L));
      fields.put("maxInFlightRequestsPerConnection", new BField(PredefinedTypes.TYPE_INT, "maxInFlightRequestsPerConnection", 4097L));
      fields.put("connectionsMaxIdleTimeInMillis", new BField(PredefinedTypes.TYPE_INT, "connectionsMaxIdleTimeInMillis", 4097L));
      fields.put("transactionTimeoutInMillis", new BField(PredefinedTypes.TYPE_INT, "transactionTimeoutInMillis", 4097L));
      // enableIdempotence is the only boolean field in this record and carries flag 1.
      fields.put("enableIdempotence", new BField(PredefinedTypes.TYPE_BOOLEAN, "enableIdempotence", 1L));
      fields.put("secureSocket", new BField($type$SecureSocket, "secureSocket", 4097L));
      fields.put("authenticationConfiguration", new BField($type$AuthenticationConfiguration, "authenticationConfiguration", 4097L));
      // Same four-member protocol union as in ConsumerConfiguration, with fresh instances.
      Type[] $members$52 = new Type[4];
      LinkedHashSet $values$53 = new LinkedHashSet();
      $values$53.add(new BmpStringValue("PLAINTEXT"));
      $members$52[0] = new BFiniteType("$anonType$_32", $values$53, 6);
      LinkedHashSet $values$54 = new LinkedHashSet();
      $values$54.add(new BmpStringValue("SASL_PLAINTEXT"));
      $members$52[1] = new BFiniteType("$anonType$_33", $values$54, 6);
      LinkedHashSet $values$55 = new LinkedHashSet();
      $values$55.add(new BmpStringValue("SASL_SSL"));
      $members$52[2] = new BFiniteType("$anonType$_34", $values$55, 6);
      LinkedHashSet $values$56 = new LinkedHashSet();
      $values$56.add(new BmpStringValue("SSL"));
      $members$52[3] = new BFiniteType("$anonType$_35", $values$56, 6);
      fields.put("securityProtocol", new BField(new BUnionType($members$52, 6, true), "securityProtocol", 1L));
      rt.setFields(fields);
      rt.restFieldType = null;
   }

   /**
    * Pairs a schema string with an anydata payload; both fields carry flag 257.
    */
   public static void $populate$type$AvroRecord() {
      BRecordType rt = (BRecordType)$type$AvroRecord;
      LinkedHashMap fields = new LinkedHashMap();
      fields.put("schemaString", new BField(PredefinedTypes.TYPE_STRING, "schemaString", 257L));
      fields.put("dataRecord", new BField(PredefinedTypes.TYPE_ANYDATA, "dataRecord", 257L));
      rt.setFields(fields);
      rt.restFieldType = null;
   }

   /**
    * Object type with no fields and two attached methods. functionTypes[i] is the signature for
    * the i-th entry of attFuncs, so both arrays have to be edited together.
    */
   public static void $populate$type$Deserializer() {
      BObjectType ot = (BObjectType)$type$Deserializer;
      LinkedHashMap fields = new LinkedHashMap();
      ot.setFields(fields);
      BFunctionType[] functionTypes = new BFunctionType[2];
      // close takes no parameters and returns nil.
      functionTypes[0] = new BFunctionType(new Type[]{}, null, PredefinedTypes.TYPE_NULL, 536870944L);
      // deserialize takes one byte array and returns any.
      Type[] paramTypes = new Type[]{new BArrayType(PredefinedTypes.TYPE_BYTE, -1, false)};
      functionTypes[1] = new BFunctionType(paramTypes, null, PredefinedTypes.TYPE_ANY, 536870944L);
      AttachedFunctionType[] attFuncs = new AttachedFunction[]{new AttachedFunction("close", (BObjectType)$type$Deserializer, functionTypes[0], 536871053L), new AttachedFunction("deserialize", (BObjectType)$type$Deserializer, functionTypes[1], 536871053L)};
      ot.setAttachedFunctions(attFuncs);
   }

   /**
    * Mirrors Deserializer in the other direction: serialize takes any and returns a byte array,
    * and close takes nothing and returns nil.
    */
   public static void $populate$type$Serializer() {
      BObjectType ot = (BObjectType)$type$Serializer;
      LinkedHashMap fields = new LinkedHashMap();
      ot.setFields(fields);
      BFunctionType[] functionTypes = new BFunctionType[2];
      functionTypes[0] = new BFunctionType(new Type[]{}, null, PredefinedTypes.TYPE_NULL, 536870944L);
      Type[] paramTypes = new Type[]{PredefinedTypes.TYPE_ANY};
      functionTypes[1] = new BFunctionType(paramTypes, null, new BArrayType(PredefinedTypes.TYPE_BYTE, -1, false), 536870944L);
      AttachedFunctionType[] attFuncs = new AttachedFunction[]{new AttachedFunction("close", (BObjectType)$type$Serializer, functionTypes[0], 536871053L), new AttachedFunction("serialize", (BObjectType)$type$Serializer, functionTypes[1], 536871053L)};
      ot.setAttachedFunctions(attFuncs);
   }

   /**
    * The three error populate methods differ only in the type name; each sets a detail type and a
    * type id set.
    */
   public static void $populate$type$ConsumerError() {
      BErrorType errType = (BErrorType)$type$ConsumerError;
      Type[] $memTypes$59 = new Type[2];
      $memTypes$59[0] = PredefinedTypes.TYPE_ANYDATA;
      $memTypes$59[1] = PredefinedTypes.TYPE_READONLY;
      // The detail is a map whose values are anydata or readonly.
      errType.setDetailType(new BMapType(new BUnionType($memTypes$59, 1, false), false));
      BTypeIdSet typeIdSet60 = new BTypeIdSet();
      // Adds a single type id made of this module and the error's own name; all three error types
      // pass true here.
      typeIdSet60.add(new Module("caltelin", "kafka", "2.0.2"), "ConsumerError", true);
      errType.setTypeIdSet(typeIdSet60);
   }

   /**
    * Same shape as ConsumerError, identified by "ProducerError".
    */
   public static void $populate$type$ProducerError() {
      BErrorType errType = (BErrorType)$type$ProducerError;
      Type[] $memTypes$61 = new Type[2];
      $memTypes$61[0] = PredefinedTypes.TYPE_ANYDATA;
      $memTypes$61[1] = PredefinedTypes.TYPE_READONLY;
      errType.setDetailType(new BMapType(new BUnionType($memTypes$61, 1, false), false));
      BTypeIdSet typeIdSet62 = new BTypeIdSet();
      typeIdSet62.add(new Module("caltelin", "kafka", "2.0.2"), "ProducerError", true);
      errType.setTypeIdSet(typeIdSet62);
   }

   /**
    * Same shape as ConsumerError, identified by "AvroError".
    */
   public static void $populate$type$AvroError() {
      BErrorType errType = (BErrorType)$type$AvroError;
      Type[] $memTypes$63 = new Type[2];
      $memTypes$63[0] = PredefinedTypes.TYPE_ANYDATA;
      $memTypes$63[1] = PredefinedTypes.TYPE_READONLY;
      errType.setDetailType(new BMapType(new BUnionType($memTypes$63, 1, false), false));
      BTypeIdSet typeIdSet64 = new BTypeIdSet();
      typeIdSet64.add(new Module("caltelin", "kafka", "2.0.2"), "AvroError", true);
      errType.setTypeIdSet(typeIdSet64);
   }

   /**
    * Builds the Producer object type: six fields, two initializers and six attached methods.
    * functionTypes[i] is the signature for attFuncs[i], and the methods are listed in alphabetical
    * order of name.
    */
   public static void $populate$type$Producer() {
      BObjectType ot = (BObjectType)$type$Producer;
      LinkedHashMap fields = new LinkedHashMap();
      // producerConfig may hold a ProducerConfiguration or nil; memberTypes is reassigned with a
      // new array for each nullable field below.
      Type[] memberTypes = new Type[]{$type$ProducerConfiguration, PredefinedTypes.TYPE_NULL};
      fields.put("producerConfig", new BField(new BUnionType(memberTypes, 1, false), "producerConfig", 1L));
      // The serializer-type and serializer fields carry flag 1024, while producerConfig and
      // connectorId carry flag 1.
      fields.put("keySerializerType", new BField(PredefinedTypes.TYPE_STRING, "keySerializerType", 1024L));
      fields.put("valueSerializerType", new BField(PredefinedTypes.TYPE_STRING, "valueSerializerType", 1024L));
      memberTypes = new Type[]{$type$Serializer, PredefinedTypes.TYPE_NULL};
      fields.put("keySerializer", new BField(new BUnionType(memberTypes, 1, false), "keySerializer", 1024L));
      memberTypes = new Type[]{$type$Serializer, PredefinedTypes.TYPE_NULL};
      fields.put("valueSerializer", new BField(new BUnionType(memberTypes, 1, false), "valueSerializer", 1024L));
      fields.put("connectorId", new BField(PredefinedTypes.TYPE_STRING, "connectorId", 1L));
      ot.setFields(fields);
      // $init$ is the method createObjectValue calls; it and init both take one
      // ProducerConfiguration and return nil, and differ only in their flag values.
      ot.setGeneratedInitializer(new AttachedFunction("$init$", (BObjectType)$type$Producer, new BFunctionType(new Type[]{$type$ProducerConfiguration}, null, PredefinedTypes.TYPE_NULL, 536870944L), 9L));
      ot.setInitializer(new AttachedFunction("init", (BObjectType)$type$Producer, new BFunctionType(new Type[]{$type$ProducerConfiguration}, null, PredefinedTypes.TYPE_NULL, 536870944L), 536870921L));
      BFunctionType[] functionTypes = new BFunctionType[6];
      // close, commitConsumer, commitConsumerOffsets, flushRecords and send return ProducerError
      // or nil; getTopicPartitions instead returns a TopicPartition array or ProducerError.
      functionTypes[0] = new BFunctionType(new Type[]{}, null, new BUnionType(new Type[]{$type$ProducerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      // commitConsumer takes a Consumer, so $type$Consumer must already exist as a shell when the
      // Producer is populated.
      Type[] paramTypes = new Type[]{$type$Consumer};
      functionTypes[1] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{$type$ProducerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      paramTypes = new Type[]{new BArrayType($type$PartitionOffset, -1, false), PredefinedTypes.TYPE_STRING};
      functionTypes[2] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{$type$ProducerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      functionTypes[3] = new BFunctionType(new Type[]{}, null, new BUnionType(new Type[]{$type$ProducerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      paramTypes = new Type[]{PredefinedTypes.TYPE_STRING};
      functionTypes[4] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{new BArrayType($type$TopicPartition, -1, false), $type$ProducerError}, 4, false), 536870944L);
      // send takes an anydata value, a string, then an optional anydata and two optional ints;
      // only the first two parameters are non-nullable.
      paramTypes = new Type[]{PredefinedTypes.TYPE_ANYDATA, PredefinedTypes.TYPE_STRING, new BUnionType(new Type[]{PredefinedTypes.TYPE_ANYDATA, PredefinedTypes.TYPE_NULL}, 7, false), new BUnionType(new Type[]{PredefinedTypes.TYPE_INT, PredefinedTypes.TYPE_NULL}, 7, true), new BUnionType(new Type[]{PredefinedTypes.TYPE_INT, PredefinedTypes.TYPE_NULL}, 7, true)};
      functionTypes[5] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{$type$ProducerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      // All six methods share one flag value, which differs from the one on the Deserializer and
      // Serializer methods.
      AttachedFunctionType[] attFuncs = new AttachedFunction[]{new AttachedFunction("close", (BObjectType)$type$Producer, functionTypes[0], 536903693L), new AttachedFunction("commitConsumer", (BObjectType)$type$Producer, functionTypes[1], 536903693L), new AttachedFunction("commitConsumerOffsets", (BObjectType)$type$Producer, functionTypes[2], 536903693L), new AttachedFunction("flushRecords", (BObjectType)$type$Producer, functionTypes[3], 536903693L), new AttachedFunction("getTopicPartitions", (BObjectType)$type$Producer, functionTypes[4], 536903693L), new AttachedFunction("send", (BObjectType)$type$Producer, functionTypes[5], 536903693L)};
      ot.setAttachedFunctions(attFuncs);
   }

   /**
    * Builds the Consumer object type: five fields, two initializers and 29 attached methods. The
    * five listener lifecycle methods come first in attFuncs, followed by the other 24 in
    * alphabetical order; functionTypes[i] describes attFuncs[i].
    */
   public static void $populate$type$Consumer() {
      BObjectType ot = (BObjectType)$type$Consumer;
      LinkedHashMap fields = new LinkedHashMap();
      // Unlike the Producer's producerConfig, consumerConfig is not nullable.
      fields.put("consumerConfig", new BField($type$ConsumerConfiguration, "consumerConfig", 1L));
      fields.put("keyDeserializerType", new BField(PredefinedTypes.TYPE_STRING, "keyDeserializerType", 1024L));
      fields.put("valueDeserializerType", new BField(PredefinedTypes.TYPE_STRING, "valueDeserializerType", 1024L));
      Type[] memberTypes = new Type[]{$type$Deserializer, PredefinedTypes.TYPE_NULL};
      fields.put("keyDeserializer", new BField(new BUnionType(memberTypes, 1, false), "keyDeserializer", 1024L));
      memberTypes = new Type[]{$type$Deserializer, PredefinedTypes.TYPE_NULL};
      fields.put("valueDeserializer", new BField(new BUnionType(memberTypes, 1, false), "valueDeserializer", 1024L));
      ot.setFields(fields);
      // Same pair of initializers as the Producer, each taking one ConsumerConfiguration and
      // returning nil.
      ot.setGeneratedInitializer(new AttachedFunction("$init$", (BObjectType)$type$Consumer, new BFunctionType(new Type[]{$type$ConsumerConfiguration}, null, PredefinedTypes.TYPE_NULL, 536870944L), 9L));
      ot.setInitializer(new AttachedFunction("init", (BObjectType)$type$Consumer, new BFunctionType(new Type[]{$type$ConsumerConfiguration}, null, PredefinedTypes.TYPE_NULL, 536870944L), 536870921L));
      BFunctionType[] functionTypes = new BFunctionType[29];
      // The first five signatures, for the lifecycle methods, return the general error type or
      // nil; the other methods return ConsumerError, alone, with nil, or with data.
      functionTypes[0] = new BFunctionType(new Type[]{}, null, new BUnionType(new Type[]{PredefinedTypes.TYPE_ERROR, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      functionTypes[1] = new BFunctionType(new Type[]{}, null, new BUnionType(new Type[]{PredefinedTypes.TYPE_ERROR, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      functionTypes[2] = new BFunctionType(new Type[]{}, null, new BUnionType(new Type[]{PredefinedTypes.TYPE_ERROR, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      // __attach takes any service and an optional string; __detach below takes only the service.
      Type[] paramTypes = new Type[]{PredefinedTypes.TYPE_ANY_SERVICE, new BUnionType(new Type[]{PredefinedTypes.TYPE_STRING, PredefinedTypes.TYPE_NULL}, 7, true)};
      functionTypes[3] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{PredefinedTypes.TYPE_ERROR, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      paramTypes = new Type[]{PredefinedTypes.TYPE_ANY_SERVICE};
      functionTypes[4] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{PredefinedTypes.TYPE_ERROR, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      // assign takes a TopicPartition array.
      paramTypes = new Type[]{new BArrayType($type$TopicPartition, -1, false)};
      functionTypes[5] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{$type$ConsumerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      // close takes an int.
      paramTypes = new Type[]{PredefinedTypes.TYPE_INT};
      functionTypes[6] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{$type$ConsumerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      functionTypes[7] = new BFunctionType(new Type[]{}, null, new BUnionType(new Type[]{$type$ConsumerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      // commitOffset takes a PartitionOffset array and an int.
      paramTypes = new Type[]{new BArrayType($type$PartitionOffset, -1, false), PredefinedTypes.TYPE_INT};
      functionTypes[8] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{$type$ConsumerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      functionTypes[9] = new BFunctionType(new Type[]{}, null, new BUnionType(new Type[]{$type$ConsumerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      functionTypes[10] = new BFunctionType(new Type[]{}, null, new BUnionType(new Type[]{new BArrayType($type$TopicPartition, -1, false), $type$ConsumerError}, 4, false), 536870944L);
      paramTypes = new Type[]{PredefinedTypes.TYPE_INT};
      functionTypes[11] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{new BArrayType(PredefinedTypes.TYPE_STRING, -1, false), $type$ConsumerError}, 4, false), 536870944L);
      paramTypes = new Type[]{new BArrayType($type$TopicPartition, -1, false), PredefinedTypes.TYPE_INT};
      functionTypes[12] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{new BArrayType($type$PartitionOffset, -1, false), $type$ConsumerError}, 4, false), 536870944L);
      paramTypes = new Type[]{$type$TopicPartition, PredefinedTypes.TYPE_INT};
      // getCommittedOffset may return a PartitionOffset, a ConsumerError or nil, the only
      // three-member return union in this object.
      functionTypes[13] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{$type$PartitionOffset, $type$ConsumerError, PredefinedTypes.TYPE_NULL}, 5, false), 536870944L);
      paramTypes = new Type[]{new BArrayType($type$TopicPartition, -1, false), PredefinedTypes.TYPE_INT};
      functionTypes[14] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{new BArrayType($type$PartitionOffset, -1, false), $type$ConsumerError}, 4, false), 536870944L);
      functionTypes[15] = new BFunctionType(new Type[]{}, null, new BUnionType(new Type[]{new BArrayType($type$TopicPartition, -1, false), $type$ConsumerError}, 4, false), 536870944L);
      paramTypes = new Type[]{$type$TopicPartition, PredefinedTypes.TYPE_INT};
      // getPositionOffset returns an int or a ConsumerError.
      functionTypes[16] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{PredefinedTypes.TYPE_INT, $type$ConsumerError}, 4, true), 536870944L);
      functionTypes[17] = new BFunctionType(new Type[]{}, null, new BUnionType(new Type[]{new BArrayType(PredefinedTypes.TYPE_STRING, -1, false), $type$ConsumerError}, 4, false), 536870944L);
      paramTypes = new Type[]{PredefinedTypes.TYPE_STRING, PredefinedTypes.TYPE_INT};
      functionTypes[18] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{new BArrayType($type$TopicPartition, -1, false), $type$ConsumerError}, 4, false), 536870944L);
      paramTypes = new Type[]{new BArrayType($type$TopicPartition, -1, false)};
      functionTypes[19] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{$type$ConsumerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      paramTypes = new Type[]{PredefinedTypes.TYPE_INT};
      // poll takes an int and returns a ConsumerRecord array or a ConsumerError.
      functionTypes[20] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{new BArrayType($type$ConsumerRecord, -1, false), $type$ConsumerError}, 4, false), 536870944L);
      paramTypes = new Type[]{new BArrayType($type$TopicPartition, -1, false)};
      functionTypes[21] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{$type$ConsumerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      paramTypes = new Type[]{$type$PartitionOffset};
      functionTypes[22] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{$type$ConsumerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      paramTypes = new Type[]{new BArrayType($type$TopicPartition, -1, false)};
      functionTypes[23] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{$type$ConsumerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      paramTypes = new Type[]{new BArrayType($type$TopicPartition, -1, false)};
      functionTypes[24] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{$type$ConsumerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      paramTypes = new Type[]{new BArrayType(PredefinedTypes.TYPE_STRING, -1, false)};
      functionTypes[25] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{$type$ConsumerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      paramTypes = new Type[]{PredefinedTypes.TYPE_STRING};
      functionTypes[26] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{$type$ConsumerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      // subscribeWithPartitionRebalance takes the topic list plus two function values, each
      // accepting the Consumer and a TopicPartition array and returning nil. They refer to
      // $type$Consumer while it is still being populated, which works because the shell already
      // exists.
      paramTypes = new Type[]{new BArrayType(PredefinedTypes.TYPE_STRING, -1, false), new BFunctionType(new Type[]{$type$Consumer, new BArrayType($type$TopicPartition, -1, false)}, null, PredefinedTypes.TYPE_NULL, 1L), new BFunctionType(new Type[]{$type$Consumer, new BArrayType($type$TopicPartition, -1, false)}, null, PredefinedTypes.TYPE_NULL, 1L)};
      functionTypes[27] = new BFunctionType(paramTypes, null, new BUnionType(new Type[]{$type$ConsumerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      functionTypes[28] = new BFunctionType(new Type[]{}, null, new BUnionType(new Type[]{$type$ConsumerError, PredefinedTypes.TYPE_NULL}, 5, true), 536870944L);
      // The lifecycle methods use a different flag value from the other 24 methods, which share
      // the Producer methods' flag.
      AttachedFunctionType[] attFuncs = new AttachedFunction[]{new AttachedFunction("__start", (BObjectType)$type$Consumer, functionTypes[0], 536870925L), new AttachedFunction("__gracefulStop", (BObjectType)$type$Consumer, functionTypes[1], 536870925L), new AttachedFunction("__immediateStop", (BObjectType)$type$Consumer, functionTypes[2], 536870925L), new AttachedFunction("__attach", (BObjectType)$type$Consumer, functionTypes[3], 536870925L), new AttachedFunction("__detach", (BObjectType)$type$Consumer, functionTypes[4], 536870925L), new AttachedFunction("assign", (BObjectType)$type$Consumer, functionTypes[5], 536903693L), new AttachedFunction("close", (BObjectType)$type$Consumer, functionTypes[6], 536903693L), new AttachedFunction("commit", (BObjectType)$type$Consumer, functionTypes[7], 536903693L), new AttachedFunction("commitOffset", (BObjectType)$type$Consumer, functionTypes[8], 536903693L), new AttachedFunction("connect", (BObjectType)$type$Consumer, functionTypes[9], 536903693L), new AttachedFunction("getAssignment", (BObjectType)$type$Consumer, functionTypes[10], 536903693L), new AttachedFunction("getAvailableTopics", (BObjectType)$type$Consumer, functionTypes[11], 536903693L), new AttachedFunction("getBeginningOffsets", (BObjectType)$type$Consumer, functionTypes[12], 536903693L), new AttachedFunction("getCommittedOffset", (BObjectType)$type$Consumer, functionTypes[13], 536903693L), new AttachedFunction("getEndOffsets", (BObjectType)$type$Consumer, functionTypes[14], 536903693L), new AttachedFunction("getPausedPartitions", (BObjectType)$type$Consumer, functionTypes[15], 536903693L), new AttachedFunction("getPositionOffset", (BObjectType)$type$Consumer, functionTypes[16], 536903693L), new AttachedFunction("getSubscription", (BObjectType)$type$Consumer, functionTypes[17], 536903693L), new AttachedFunction("getTopicPartitions", (BObjectType)$type$Consumer, functionTypes[18], 536903693L), new AttachedFunction("pause", (BObjectType)$type$Consumer, functionTypes[19], 536903693L), new AttachedFunction("poll", (BObjectType)$type$Consumer, functionTypes[20], 536903693L), new AttachedFunction("resume", (BObjectType)$type$Consumer, functionTypes[21], 536903693L), new AttachedFunction("seek", (BObjectType)$type$Consumer, functionTypes[22], 536903693L), new AttachedFunction("seekToBeginning", (BObjectType)$type$Consumer, functionTypes[23], 536903693L), new AttachedFunction("seekToEnd", (BObjectType)$type$Consumer, functionTypes[24], 536903693L), new AttachedFunction("subscribe", (BObjectType)$type$Consumer, functionTypes[25], 536903693L), new AttachedFunction("subscribeToPattern", (BObjectType)$type$Consumer, functionTypes[26], 536903693L), new AttachedFunction("subscribeWithPartitionRebalance", (BObjectType)$type$Consumer, functionTypes[27], 536903693L), new AttachedFunction("unsubscribe", (BObjectType)$type$Consumer, functionTypes[28], 536903693L)};
      ot.setAttachedFunctions(attFuncs);
   }

   /**
    * Entry point for all type setup: shells first, then population. Each populate step reads only
    * shells made by $createTypeInstances, so every type it references is non-null whatever the
    * order of the populate calls.
    */
   public static void $createTypes() {
      $createTypeInstances();
      $populate$type$PartitionOffset();
      $populate$type$TopicPartition();
      $populate$type$SecureSocket();
      $populate$type$KeyStore();
      $populate$type$TrustStore();
      $populate$type$Protocols();
      $populate$type$AuthenticationConfiguration();
      $populate$type$ConsumerConfiguration();
      $populate$type$ConsumerRecord();
      $populate$type$AvroGenericRecord();
      $populate$type$ProducerConfiguration();
      $populate$type$AvroRecord();
      $populate$type$Deserializer();
      $populate$type$Serializer();
      $populate$type$ConsumerError();
      $populate$type$ProducerError();
      $populate$type$AvroError();
      $populate$type$Producer();
      $populate$type$Consumer();
   }

   /**
    * Module-local part of initialization, called from state 1 of $gen$$0046$0060init$0062. It
    * builds all types and then registers a value creator, so once it returns the runtime can build
    * this module's records and objects through createRecordValue and createObjectValue. Always
    * returns null.
    */
   public static Object $currentModuleInit(Strand strand) {
      $createTypes();
      // Registration comes after $createTypes, so the factories' $type$ fields are already set
      // when this instance becomes reachable by module org, name and version.
      ValueCreator.addValueCreator("caltelin", "kafka", "2.0.2", new $_init());
      return null;
   }

   // Stops the registered listeners, then every started module in reverse initialization order.
   public static void $moduleStop(Scheduler.ListenerRegistry registry) {
      // A new Scheduler runs the shutdown work; the same instance runs every stop step below, with
      // one scheduler.start() per step.
      Scheduler scheduler = new Scheduler(1, false);
      // Listeners are stopped first. The args are {null, registry}: slot 0 is left for the strand
      // and slot 1 carries the registry to $lambda$stopdynamic.
      FutureValue future = scheduler.scheduleFunction(new Object[]{null, registry}, new FPValue($_init::$lambda$stopdynamic, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
      future.strand.frames = new Object[100];
      scheduler.start();
      // A panic while stopping listeners is reported through handleRuntimeErrors, and the module
      // stop steps below are still scheduled once that call returns.
      if (future.panic != null) {
         RuntimeUtils.handleRuntimeErrors(future.panic);
      }

      // A module that $moduleStart never reached is skipped; one whose start was reached but
      // returned an error or panicked still gets its stop function run.
      if ($moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$caltelin$0047kafka$00582$00460$00462$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         // A stop panic is reported only if the module's start completed. For example, if start
         // set $moduleStartAttempted and then threw on cancellation, $moduleStarted stays false
         // and a panic from stop is not reported.
         if (future.panic != null && $moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      // The imported modules follow under the same attempted and started checks, starting with
      // system and io and ending with annotations, each as its own scheduler run.
      if (ballerina.system._0_6_3.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047system$00580$00466$00463$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.system._0_6_3.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.io._0_5_3.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047io$00580$00465$00463$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.io._0_5_3.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046transaction._0_0_1.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046transaction$00580$00460$00461$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046transaction._0_0_1.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046query._0_0_1.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046query$00580$00460$00461$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046query._0_0_1.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046boolean._1_0_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046boolean$00581$00460$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046boolean._1_0_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046typedesc._1_0_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046typedesc$00581$00460$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046typedesc._1_0_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046xml._0_8_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046xml$00580$00468$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046xml._0_8_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046value._1_0_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046value$00581$00460$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046value._1_0_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046table._0_4_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046table$00580$00464$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046table._0_4_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046string._1_1_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046string$00581$00461$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046string._1_1_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046stream._0_4_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046stream$00580$00464$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046stream._0_4_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046object._1_0_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046object$00581$00460$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046object._1_0_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046map._1_1_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046map$00581$00461$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046map._1_1_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046int._1_1_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046int$00581$00461$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046int._1_1_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046future._1_0_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046future$00581$00460$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046future._1_0_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046float._1_0_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046float$00581$00460$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046float._1_0_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046error._1_0_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046error$00581$00460$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046error._1_0_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046decimal._1_0_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046decimal$00581$00460$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046decimal._1_0_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046array._1_1_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046array$00581$00461$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046array._1_1_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.lang$0046__internal._0_1_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046__internal$00580$00461$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046__internal._0_1_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      if (ballerina.java._0_9_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047java$00580$00469$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.java._0_9_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

      // annotations is the last stop step; it is also the first module $moduleStart calls.
      if (ballerina.lang$0046annotations._1_0_0.$_init.$moduleStartAttempted) {
         future = scheduler.scheduleFunction(new Object[1], new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046annotations$00581$00460$00460$0046$0046$0060stop$0062, null, null, false), null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
         future.strand.frames = new Object[100];
         scheduler.start();
         if (future.panic != null && ballerina.lang$0046annotations._1_0_0.$_init.$moduleStarted) {
            RuntimeUtils.handleRuntimeErrors(future.panic);
         }
      }

   }

   /**
    * Receives {strand, registry}: the scheduler fills slot 0 with the running strand and slot 1 is
    * the registry passed in by $moduleStop. Returns null, matching the nil return type it is
    * scheduled with.
    */
   public static Object $lambda$stopdynamic(Object[] args) {
      ((Scheduler.ListenerRegistry)args[1]).stopListeners((Strand)args[0]);
      return null;
   }

   // Resumable module initializer: state is restored from the strand's frame stack after a yield.
   public static Object $gen$$0046$0060init$0062(Strand strand) {
      // A cancelled strand aborts with a cancelled-future error before any saved state is read or
      // changed.
      if (strand.cancel) {
         throw ErrorUtils.createCancelledFutureError();
      }
      // typedesc stays null in this function; it is saved and restored with the frame alongside
      // result.
      TypedescValue typedesc = null;
      Object result = null;
      int state = 0;
      // A positive resumeIndex means this call is a resume. The callers pop their own frames
      // first, so the frame now on top is the one this function pushed when it yielded; popping it
      // restores result, typedesc and the state to continue from.
      if (strand.resumeIndex > 0) {
         $gen$$0046$0060init$0062Frame frame = ($gen$$0046$0060init$0062Frame)strand.frames[--strand.resumeIndex];
         result = frame._0;
         typedesc = frame._1;
         state = frame.state;
      }

      l1:
      {
         // Fresh call path: state 0 falls into case 1, which records state 1 and runs
         // $currentModuleInit. Without a yield, control falls through case 2, which sets up
         // annotation data and constants, then through cases 3 to 5 to the break, and the
         // annotation processing after the switch runs.
         switch (state) {
            case 0:
            case 1:
               // Recording state 1 before the call means that a resume after a yield inside
               // $currentModuleInit enters case 1 again and calls it a second time.
               state = 1;
               $currentModuleInit(strand);
               // On a yield, break l1 skips the annotation processing and jumps to the
               // frame-saving code at the end.
               if (strand.isYielded()) {
                  break l1;
               }
            case 2:
               // Creates the shared annotation map as an empty map of any through a
               // TypedescValueImpl; every processAnnotations call below reads this map, so it must
               // be set first.
               $annotation_data = (MapValue)(new TypedescValueImpl(new BMapType(PredefinedTypes.TYPE_ANY, false), new MapValue[0])).instantiate(strand, new BMapInitialValueEntry[0]);
               result = null;
               // The observability constants get their fixed values here, after the types exist
               // and before annotations are processed.
               $observabilityConst6 = new BmpStringValue("subscribe");
               $observabilityConst1 = false;
               $observabilityConst2 = new BmpStringValue("caltelin/kafka:2.0.2");
               $observabilityConst3 = new BmpStringValue("consumer.bal:72:20");
               $observabilityConst5 = new BmpStringValue("consumer.bal:76:24");
               $observabilityConst4 = new BmpStringValue("connect");
               $observabilityConst0 = true;
            // States 3 to 5 go straight to annotation processing without rerunning module setup.
            case 3:
            case 4:
            case 5:
               break;
            // Any other restored state leaves the block through break l1 and is saved again
            // unchanged.
            default:
               break l1;
         }

         // Annotations are processed for every record and error type and for Serializer and
         // Deserializer; Producer and Consumer come last, after the anonymous literal unions.
         AnnotationUtils.processAnnotations($annotation_data, $type$PartitionOffset);
         AnnotationUtils.processAnnotations($annotation_data, $type$TopicPartition);
         AnnotationUtils.processAnnotations($annotation_data, $type$SecureSocket);
         AnnotationUtils.processAnnotations($annotation_data, $type$KeyStore);
         AnnotationUtils.processAnnotations($annotation_data, $type$TrustStore);
         AnnotationUtils.processAnnotations($annotation_data, $type$Protocols);
         AnnotationUtils.processAnnotations($annotation_data, $type$AuthenticationConfiguration);
         AnnotationUtils.processAnnotations($annotation_data, $type$ConsumerConfiguration);
         AnnotationUtils.processAnnotations($annotation_data, $type$ConsumerRecord);
         AnnotationUtils.processAnnotations($annotation_data, $type$AvroGenericRecord);
         AnnotationUtils.processAnnotations($annotation_data, $type$ProducerConfiguration);
         AnnotationUtils.processAnnotations($annotation_data, $type$AvroRecord);
         AnnotationUtils.processAnnotations($annotation_data, $type$Deserializer);
         AnnotationUtils.processAnnotations($annotation_data, $type$Serializer);
         AnnotationUtils.processAnnotations($annotation_data, $type$ConsumerError);
         AnnotationUtils.processAnnotations($annotation_data, $type$ProducerError);
         AnnotationUtils.processAnnotations($annotation_data, $type$AvroError);
         // The literal unions are rebuilt with the same anonymous names and values as in the
         // populate methods, and each is passed to processAnnotations; annotations is a local
         // alias of $annotation_data, refreshed before each call.
         MapValue annotations = $annotation_data;
         Type[] offsetResetTypes = new Type[3];
         LinkedHashSet $values$21 = new LinkedHashSet();
         $values$21.add(new BmpStringValue("earliest"));
         offsetResetTypes[0] = new BFiniteType("$anonType$_14", $values$21, 6);
         LinkedHashSet $values$22 = new LinkedHashSet();
         $values$22.add(new BmpStringValue("latest"));
         offsetResetTypes[1] = new BFiniteType("$anonType$_15", $values$22, 6);
         LinkedHashSet $values$23 = new LinkedHashSet();
         $values$23.add(new BmpStringValue("none"));
         offsetResetTypes[2] = new BFiniteType("$anonType$_16", $values$23, 6);
         AnnotationUtils.processAnnotations(annotations, new BUnionType(offsetResetTypes, 6, true));
         annotations = $annotation_data;
         // The deserializer literal set is processed once here, although ConsumerConfiguration
         // uses it for both its key and value fields.
         Type[] deserializerTypes = new Type[6];
         LinkedHashSet $values$24 = new LinkedHashSet();
         $values$24.add(new BmpStringValue("BYTE_ARRAY"));
         deserializerTypes[0] = new BFiniteType("$anonType$_6", $values$24, 6);
         LinkedHashSet $values$25 = new LinkedHashSet();
         $values$25.add(new BmpStringValue("STRING"));
         deserializerTypes[1] = new BFiniteType("$anonType$_7", $values$25, 6);
         LinkedHashSet $values$26 = new LinkedHashSet();
         $values$26.add(new BmpStringValue("INT"));
         deserializerTypes[2] = new BFiniteType("$anonType$_8", $values$26, 6);
         LinkedHashSet $values$27 = new LinkedHashSet();
         $values$27.add(new BmpStringValue("FLOAT"));
         deserializerTypes[3] = new BFiniteType("$anonType$_9", $values$27, 6);
         LinkedHashSet $values$28 = new LinkedHashSet();
         $values$28.add(new BmpStringValue("AVRO"));
         deserializerTypes[4] = new BFiniteType("$anonType$_11", $values$28, 6);
         LinkedHashSet $values$29 = new LinkedHashSet();
         $values$29.add(new BmpStringValue("CUSTOM"));
         deserializerTypes[5] = new BFiniteType("$anonType$_10", $values$29, 6);
         AnnotationUtils.processAnnotations(annotations, new BUnionType(deserializerTypes, 6, true));
         annotations = $annotation_data;
         Type[] isolationTypes = new Type[2];
         LinkedHashSet $values$30 = new LinkedHashSet();
         $values$30.add(new BmpStringValue("read_committed"));
         isolationTypes[0] = new BFiniteType("$anonType$_12", $values$30, 6);
         LinkedHashSet $values$31 = new LinkedHashSet();
         $values$31.add(new BmpStringValue("read_uncommitted"));
         isolationTypes[1] = new BFiniteType("$anonType$_13", $values$31, 6);
         AnnotationUtils.processAnnotations(annotations, new BUnionType(isolationTypes, 6, true));
         annotations = $annotation_data;
         Type[] acksTypes = new Type[3];
         LinkedHashSet $values$32 = new LinkedHashSet();
         $values$32.add(new BmpStringValue("all"));
         acksTypes[0] = new BFiniteType("$anonType$_17", $values$32, 6);
         LinkedHashSet $values$33 = new LinkedHashSet();
         $values$33.add(new BmpStringValue("0"));
         acksTypes[1] = new BFiniteType("$anonType$_18", $values$33, 6);
         LinkedHashSet $values$34 = new LinkedHashSet();
         $values$34.add(new BmpStringValue("1"));
         acksTypes[2] = new BFiniteType("$anonType$_19", $values$34, 6);
         AnnotationUtils.processAnnotations(annotations, new BUnionType(acksTypes, 6, true));
         annotations = $annotation_data;
         // The serializer set uses $anonType$_20 to $anonType$_25, names distinct from the
         // deserializer set's even though the six strings match.
         Type[] serializerTypes = new Type[6];
         LinkedHashSet $values$35 = new LinkedHashSet();
         $values$35.add(new BmpStringValue("BYTE_ARRAY"));
         serializerTypes[0] = new BFiniteType("$anonType$_20", $values$35, 6);
         LinkedHashSet $values$36 = new LinkedHashSet();
         $values$36.add(new BmpStringValue("STRING"));
         serializerTypes[1] = new BFiniteType("$anonType$_21", $values$36, 6);
         LinkedHashSet $values$37 = new LinkedHashSet();
         $values$37.add(new BmpStringValue("INT"));
         serializerTypes[2] = new BFiniteType("$anonType$_22", $values$37, 6);
         LinkedHashSet $values$38 = new LinkedHashSet();
         $values$38.add(new BmpStringValue("FLOAT"));
         serializerTypes[3] = new BFiniteType("$anonType$_23", $values$38, 6);
         LinkedHashSet $values$39 = new LinkedHashSet();
         $values$39.add(new BmpStringValue("AVRO"));
         serializerTypes[4] = new BFiniteType("$anonType$_25", $values$39, 6);
         LinkedHashSet $values$40 = new LinkedHashSet();
         $values$40.add(new BmpStringValue("CUSTOM"));
         serializerTypes[5] = new BFiniteType("$anonType$_24", $values$40, 6);
         AnnotationUtils.processAnnotations(annotations, new BUnionType(serializerTypes, 6, true));
         annotations = $annotation_data;
         Type[] compressionTypes = new Type[5];
         LinkedHashSet $values$41 = new LinkedHashSet();
         $values$41.add(new BmpStringValue("none"));
         compressionTypes[0] = new BFiniteType("$anonType$_26", $values$41, 6);
         LinkedHashSet $values$42 = new LinkedHashSet();
         $values$42.add(new BmpStringValue("gzip"));
         compressionTypes[1] = new BFiniteType("$anonType$_27", $values$42, 6);
         LinkedHashSet $values$43 = new LinkedHashSet();
         $values$43.add(new BmpStringValue("snappy"));
         compressionTypes[2] = new BFiniteType("$anonType$_28", $values$43, 6);
         LinkedHashSet $values$44 = new LinkedHashSet();
         $values$44.add(new BmpStringValue("lz4"));
         compressionTypes[3] = new BFiniteType("$anonType$_29", $values$44, 6);
         LinkedHashSet $values$45 = new LinkedHashSet();
         $values$45.add(new BmpStringValue("zstd"));
         compressionTypes[4] = new BFiniteType("$anonType$_30", $values$45, 6);
         AnnotationUtils.processAnnotations(annotations, new BUnionType(compressionTypes, 6, true));
         annotations = $annotation_data;
         // The security protocol union is processed once, although both configuration records use
         // it.
         Type[] protocolTypes = new Type[4];
         LinkedHashSet $values$46 = new LinkedHashSet();
         $values$46.add(new BmpStringValue("PLAINTEXT"));
         protocolTypes[0] = new BFiniteType("$anonType$_32", $values$46, 6);
         LinkedHashSet $values$47 = new LinkedHashSet();
         $values$47.add(new BmpStringValue("SASL_PLAINTEXT"));
         protocolTypes[1] = new BFiniteType("$anonType$_33", $values$47, 6);
         LinkedHashSet $values$48 = new LinkedHashSet();
         $values$48.add(new BmpStringValue("SASL_SSL"));
         protocolTypes[2] = new BFiniteType("$anonType$_34", $values$48, 6);
         LinkedHashSet $values$49 = new LinkedHashSet();
         $values$49.add(new BmpStringValue("SSL"));
         protocolTypes[3] = new BFiniteType("$anonType$_35", $values$49, 6);
         AnnotationUtils.processAnnotations(annotations, new BUnionType(protocolTypes, 6, true));
         // Producer and Consumer are the last types processed, Producer first.
         AnnotationUtils.processAnnotations($annotation_data, $type$Producer);
         AnnotationUtils.processAnnotations($annotation_data, $type$Consumer);
         // A completed initialization returns result, which is null on this path, so $moduleInit
         // sees a non-error value.
         return result;
      }

      // Reached only through break l1: saves result, typedesc and state in a new frame and pushes
      // it, so the next call resumes at the same case.
      $gen$$0046$0060init$0062Frame frame = new $gen$$0046$0060init$0062Frame();
      frame._0 = result;
      frame._1 = typedesc;
      frame.state = state;
      // Post-increment pushes at the current top, and the restore step pops with pre-decrement,
      // keeping the frame stack last-in, first-out.
      strand.frames[strand.resumeIndex++] = frame;
      return result;
   }

   /**
    * Start function for this module: it has no start work beyond marking itself started, and it
    * returns null.
    */
   public static Object $gen$$0046$0060start$0062(Strand strand) {
      // Set before the cancel check, so even a start cancelled on entry counts as attempted and
      // $moduleStop will still run this module's stop.
      $moduleStartAttempted = true;
      if (strand.cancel) {
         throw ErrorUtils.createCancelledFutureError();
      }
      Object result = null;
      int state = 0;
      if (strand.resumeIndex > 0) {
         $gen$$0046$0060start$0062Frame frame = ($gen$$0046$0060start$0062Frame)strand.frames[--strand.resumeIndex];
         result = frame._0;
         state = frame.state;
      }

      // A fresh call (state 0) clears result and falls through to mark the module started; states
      // 1 to 3 restored from a frame end there too.
      switch(state) {
      case 0:
         result = null;
      case 1:
      case 2:
      case 3:
         $moduleStarted = true;
         return result;
      // Only a restored state outside 0 to 3 reaches this branch, which pushes the state back
      // unchanged and returns without marking the module started.
      default:
         $gen$$0046$0060start$0062Frame frame = new $gen$$0046$0060start$0062Frame();
         frame._0 = result;
         frame.state = state;
         strand.frames[strand.resumeIndex++] = frame;
         return result;
      }
   }

   /**
    * Stop function for this module: after the cancel check and optional frame restore it returns
    * null for states 0 to 3 and does no teardown of its own.
    */
   public static Object $gen$$0046$0060stop$0062(Strand strand) {
      if (strand.cancel) {
         throw ErrorUtils.createCancelledFutureError();
      }
      Object result = null;
      int state = 0;
      if (strand.resumeIndex > 0) {
         $gen$$0046$0060stop$0062Frame frame = ($gen$$0046$0060stop$0062Frame)strand.frames[--strand.resumeIndex];
         result = frame._0;
         state = frame.state;
      }

      switch(state) {
      case 0:
         result = null;
      case 1:
      case 2:
      case 3:
         return result;
      // As in the start function, a restored state outside 0 to 3 is pushed back unchanged.
      default:
         $gen$$0046$0060stop$0062Frame frame = new $gen$$0046$0060stop$0062Frame();
         frame._0 = result;
         frame.state = state;
         strand.frames[strand.resumeIndex++] = frame;
         return result;
      }
   }

   // Initializes each imported module in order; stops at the first one that returns an error.
   public static Object $moduleInit(Strand strand) {
      // Cancellation is checked once on entry, before the saved state is restored.
      if (strand.cancel) {
         throw ErrorUtils.createCancelledFutureError();
      }
      boolean isError = false;
      Object result = null;
      int state = 0;
      // On resume, the top frame is this function's, since it was pushed last when a callee
      // yielded; it restores the last result, the error flag and the state.
      if (strand.resumeIndex > 0) {
         $moduleInitFrame frame = ($moduleInitFrame)strand.frames[--strand.resumeIndex];
         result = frame._ret;
         isError = frame._0;
         state = frame.state;
      }

      // States come in pairs per module: a call state (1, 2, 6, 10, and so on up to 86) runs that
      // module's init, and the next number (3, 7, 11, up to 87) checks isError. Example: if the
      // module called at state 10 returns an error, isError becomes true, case 11 returns that
      // error, and no later module, this one included, is initialized.
      switch(state) {
      case 0:
      case 1:
         state = 1;
         // This first call's result is not stored, so no error check follows it; checking begins
         // with the module called at state 2.
         ballerina.lang$0046annotations._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
         // On a yield, break leaves the switch with state still naming this call, and the frame
         // pushed below makes the next resume call the same init again, which then restores its
         // own frame.
         if (strand.isYielded()) {
            break;
         }
      case 2:
         state = 2;
         result = ballerina.java._0_9_0.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         // TypeChecker decides whether the returned value is an error value; a normal value leaves
         // isError false and control falls into the next case.
         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      // Each check case is also a switch label, but in normal flow it is reached by falling
      // through from the call just above.
      case 3:
         if (isError) {
            return result;
         }
      case 6:
         state = 6;
         result = ballerina.lang$0046__internal._0_1_0.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 7:
         if (isError) {
            return result;
         }
      case 10:
         state = 10;
         result = ballerina.lang$0046array._1_1_0.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 11:
         if (isError) {
            return result;
         }
      case 14:
         state = 14;
         result = ballerina.lang$0046decimal._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 15:
         if (isError) {
            return result;
         }
      case 18:
         state = 18;
         result = ballerina.lang$0046error._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 19:
         if (isError) {
            return result;
         }
      case 22:
         state = 22;
         result = ballerina.lang$0046float._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 23:
         if (isError) {
            return result;
         }
      case 26:
         state = 26;
         result = ballerina.lang$0046future._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 27:
         if (isError) {
            return result;
         }
      case 30:
         state = 30;
         result = ballerina.lang$0046int._1_1_0.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 31:
         if (isError) {
            return result;
         }
      case 34:
         state = 34;
         result = ballerina.lang$0046map._1_1_0.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 35:
         if (isError) {
            return result;
         }
      case 38:
         state = 38;
         result = ballerina.lang$0046object._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 39:
         if (isError) {
            return result;
         }
      case 42:
         state = 42;
         result = ballerina.lang$0046stream._0_4_0.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 43:
         if (isError) {
            return result;
         }
      case 46:
         state = 46;
         result = ballerina.lang$0046string._1_1_0.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 47:
         if (isError) {
            return result;
         }
      case 50:
         state = 50;
         result = ballerina.lang$0046table._0_4_0.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 51:
         if (isError) {
            return result;
         }
      case 54:
         state = 54;
         result = ballerina.lang$0046value._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 55:
         if (isError) {
            return result;
         }
      case 58:
         state = 58;
         result = ballerina.lang$0046xml._0_8_0.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 59:
         if (isError) {
            return result;
         }
      case 62:
         state = 62;
         result = ballerina.lang$0046typedesc._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 63:
         if (isError) {
            return result;
         }
      case 66:
         state = 66;
         result = ballerina.lang$0046boolean._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 67:
         if (isError) {
            return result;
         }
      case 70:
         state = 70;
         result = ballerina.lang$0046query._0_0_1.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 71:
         if (isError) {
            return result;
         }
      case 74:
         state = 74;
         result = ballerina.lang$0046transaction._0_0_1.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 75:
         if (isError) {
            return result;
         }
      case 78:
         state = 78;
         result = ballerina.io._0_5_3.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 79:
         if (isError) {
            return result;
         }
      case 82:
         state = 82;
         result = ballerina.system._0_6_3.$_init.$gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 83:
         if (isError) {
            return result;
         }
      // This module's own initializer runs last, only after every import has initialized without
      // returning an error.
      case 86:
         state = 86;
         result = $gen$$0046$0060init$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 87:
         if (isError) {
            return result;
         }
      // State 90 and the gap numbers between the call and check pairs are never assigned by this
      // function; all of them just return the current result.
      case 90:
      case 4:
      case 5:
      case 8:
      case 9:
      case 12:
      case 13:
      case 16:
      case 17:
      case 20:
      case 21:
      case 24:
      case 25:
      case 28:
      case 29:
      case 32:
      case 33:
      case 36:
      case 37:
      case 40:
      case 41:
      case 44:
      case 45:
      case 48:
      case 49:
      case 52:
      case 53:
      case 56:
      case 57:
      case 60:
      case 61:
      case 64:
      case 65:
      case 68:
      case 69:
      case 72:
      case 73:
      case 76:
      case 77:
      case 80:
      case 81:
      case 84:
      case 85:
      case 88:
      case 89:
         return result;
      // Any other state breaks out and is saved back onto the frame stack unchanged.
      default:
         break;
      }

      // Reached after a yield: the current result, error flag and state are saved so the next call
      // on this strand continues at the same module.
      $moduleInitFrame frame = new $moduleInitFrame();
      frame._ret = result;
      frame._0 = isError;
      frame.state = state;
      strand.frames[strand.resumeIndex++] = frame;
      return result;
   }

   // Starts each imported module in order; stops at the first one that returns an error.
   public static Object $moduleStart(Strand strand) {
      // Cancellation is checked once on entry, before the saved frame is restored.
      if (strand.cancel) {
         throw ErrorUtils.createCancelledFutureError();
      }
      boolean isError = false;
      Object result = null;
      int state = 0;
      if (strand.resumeIndex > 0) {
         $moduleStartFrame frame = ($moduleStartFrame)strand.frames[--strand.resumeIndex];
         result = frame._ret;
         isError = frame._0;
         state = frame.state;
      }

      // The states mean exactly what they mean in $moduleInit: call states run a module's start
      // function, and the following state checks the error flag. A resume re-enters at the call
      // state of the start function that yielded.
      switch(state) {
      case 0:
      case 1:
         state = 1;
         // As in $moduleInit, the first start result is not kept and not checked.
         ballerina.lang$0046annotations._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }
      case 2:
         state = 2;
         result = ballerina.java._0_9_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 3:
         if (isError) {
            return result;
         }
      case 6:
         state = 6;
         result = ballerina.lang$0046__internal._0_1_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 7:
         if (isError) {
            return result;
         }
      case 10:
         state = 10;
         result = ballerina.lang$0046array._1_1_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 11:
         if (isError) {
            return result;
         }
      case 14:
         state = 14;
         result = ballerina.lang$0046decimal._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 15:
         if (isError) {
            return result;
         }
      case 18:
         state = 18;
         result = ballerina.lang$0046error._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 19:
         if (isError) {
            return result;
         }
      case 22:
         state = 22;
         result = ballerina.lang$0046float._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 23:
         if (isError) {
            return result;
         }
      case 26:
         state = 26;
         result = ballerina.lang$0046future._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 27:
         if (isError) {
            return result;
         }
      case 30:
         state = 30;
         result = ballerina.lang$0046int._1_1_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 31:
         if (isError) {
            return result;
         }
      case 34:
         state = 34;
         result = ballerina.lang$0046map._1_1_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 35:
         if (isError) {
            return result;
         }
      case 38:
         state = 38;
         result = ballerina.lang$0046object._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 39:
         if (isError) {
            return result;
         }
      case 42:
         state = 42;
         result = ballerina.lang$0046stream._0_4_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 43:
         if (isError) {
            return result;
         }
      case 46:
         state = 46;
         result = ballerina.lang$0046string._1_1_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 47:
         if (isError) {
            return result;
         }
      case 50:
         state = 50;
         result = ballerina.lang$0046table._0_4_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 51:
         if (isError) {
            return result;
         }
      case 54:
         state = 54;
         result = ballerina.lang$0046value._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 55:
         if (isError) {
            return result;
         }
      case 58:
         state = 58;
         result = ballerina.lang$0046xml._0_8_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 59:
         if (isError) {
            return result;
         }
      case 62:
         state = 62;
         result = ballerina.lang$0046typedesc._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 63:
         if (isError) {
            return result;
         }
      case 66:
         state = 66;
         result = ballerina.lang$0046boolean._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 67:
         if (isError) {
            return result;
         }
      case 70:
         state = 70;
         result = ballerina.lang$0046query._0_0_1.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 71:
         if (isError) {
            return result;
         }
      case 74:
         state = 74;
         result = ballerina.lang$0046transaction._0_0_1.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 75:
         if (isError) {
            return result;
         }
      case 78:
         state = 78;
         result = ballerina.io._0_5_3.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 79:
         if (isError) {
            return result;
         }
      case 82:
         state = 82;
         result = ballerina.system._0_6_3.$_init.$gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 83:
         if (isError) {
            return result;
         }
      // This module's own start runs last and sets $moduleStartAttempted and $moduleStarted; if an
      // earlier import returns an error, it is never reached and $moduleStop then skips this
      // module's stop.
      case 86:
         state = 86;
         result = $gen$$0046$0060start$0062(strand);
         if (strand.isYielded()) {
            break;
         }

         isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
      case 87:
         if (isError) {
            return result;
         }
      // As in $moduleInit, state 90 and the gap numbers are never assigned here and simply return
      // the current result.
      case 90:
      case 4:
      case 5:
      case 8:
      case 9:
      case 12:
      case 13:
      case 16:
      case 17:
      case 20:
      case 21:
      case 24:
      case 25:
      case 28:
      case 29:
      case 32:
      case 33:
      case 36:
      case 37:
      case 40:
      case 41:
      case 44:
      case 45:
      case 48:
      case 49:
      case 52:
      case 53:
      case 56:
      case 57:
      case 60:
      case 61:
      case 64:
      case 65:
      case 68:
      case 69:
      case 72:
      case 73:
      case 76:
      case 77:
      case 80:
      case 81:
      case 84:
      case 85:
      case 88:
      case 89:
         return result;
      default:
         break;
      }

      // Saves the resume point after a yield in one of the start calls, mirroring the frame saving
      // in $moduleInit.
      $moduleStartFrame frame = new $moduleStartFrame();
      frame._ret = result;
      frame._0 = isError;
      frame.state = state;
      strand.frames[strand.resumeIndex++] = frame;
      return result;
   }

   static {
      // Each metadata object carries the module identity and the entry-point name; the strands
      // created in main, createRecordValue and createObjectValue are tagged with these.
      $strand_metadata$main$ = new StrandMetadata("caltelin", "kafka", "2.0.2", null, "main");
      $strand_metadata$createRecordValue$ = new StrandMetadata("caltelin", "kafka", "2.0.2", null, "createRecordValue");
      $strand_metadata$createObjectValue$ = new StrandMetadata("caltelin", "kafka", "2.0.2", null, "createObjectValue");
   }
}
