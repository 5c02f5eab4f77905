/*
 * Mutable builder for ConfigMessage in the style of a protocol-buffer builder. create seeds
 * defaults, mergeFrom folds in parsed or existing messages, and buildPartial or build snapshot the
 * fields into a new message. bitField0_ tracks two things at once: which scalar and nested-message
 * fields have been set, and which repeated lists are private mutable copies the builder may append
 * to. buildPartial maps presence bits into the message's own compact layout and freezes owned
 * lists. A built message can then share list objects with the builder without later appends
 * leaking into it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigBuilder extends ExtendableBuilder {
   public int limit;
   public List modifierList;
   public List mapList;
   public List argumentList;
   public Policy policy;
   public List handlerList;
   public RuleSet rules;
   /**
    * Presence bits are 1, 2, 4, 32768, 65536, 131072, 2097152 and 8388608. The bits from 8 through
    * 16384, plus 262144, 524288, 1048576 and 4194304, mark lists the builder owns as mutable
    * ArrayLists.
    */
   public int bitField0_;
   public int syntaxLevel;
   public int mode;
   public int flags;
   public List nameList;
   public List typeList;
   public List fieldList;
   public List enumList;
   public List extensionList;
   public List optionList;
   public List ruleList;
   public List valueList;
   public List aliasList;
   public List attributeList;
   public List labelList;
   public List annotationList;
   public int count;
   public Settings settings;

   /**
    * Every list starts as the shared immutable empty list and every nested message as its default
    * instance, so no field is null. syntaxLevel starts at 6 without its presence bit, so 6 is
    * copied into built messages while bit 1 stays clear.
    */
   public static ConfigBuilder create() {
      ConfigBuilder builder = new ConfigBuilder();
      builder.syntaxLevel = 6;
      builder.nameList = Collections.emptyList();
      builder.typeList = Collections.emptyList();
      builder.fieldList = Collections.emptyList();
      builder.enumList = Collections.emptyList();
      builder.extensionList = Collections.emptyList();
      builder.optionList = Collections.emptyList();
      builder.ruleList = Collections.emptyList();
      builder.valueList = Collections.emptyList();
      builder.aliasList = Collections.emptyList();
      builder.attributeList = Collections.emptyList();
      builder.labelList = Collections.emptyList();
      builder.annotationList = Collections.emptyList();
      builder.settings = Settings.DEFAULT_INSTANCE;
      builder.modifierList = Collections.emptyList();
      builder.mapList = Collections.emptyList();
      builder.argumentList = Collections.emptyList();
      builder.policy = Policy.DEFAULT_INSTANCE;
      builder.handlerList = Collections.emptyList();
      builder.rules = RuleSet.DEFAULT_INSTANCE;
      return builder;
   }

   /**
    * Copies through a built snapshot. buildPartial also freezes this builder's owned lists, so
    * both builders copy before their next append rather than share a mutable list.
    */
   @Override
   public final Object clone() {
      ConfigBuilder builder = create();
      builder.mergeFrom(this.buildPartial());
      return builder;
   }

   /**
    * Throws MessageNotInitializedException when the snapshot lacks required content; buildPartial
    * skips this check.
    */
   @Override
   public final ProtoMessage build() {
      ConfigMessage message = this.buildPartial();
      if(!message.isInitialized()) {
         throw new MessageNotInitializedException();
      }
      return message;
   }

   /**
    * Fields read before a ProtoParseException are kept. The inner catch takes the exception's
    * unfinished message, and the outer catch merges it into this builder and rethrows. The caller
    * sees the failure while the builder holds the partial data.
    */
   @Override
   public final MessageBuilder mergeFrom(ProtoInput input, ExtensionLookup extensions) throws ProtoParseException {
      ConfigMessage partial = null;
      ConfigMessage parsed;
      try {
         try {
            parsed = new ConfigMessage(input, extensions);
         } catch (ProtoParseException parseError) {
            // Keep whatever was read before the failure
            partial = (ConfigMessage)parseError.unfinishedMessage;
            throw parseError;
         }
      } catch (Throwable error) {
         if(partial != null) {
            this.mergeFrom(partial);
         }
         throw error;
      }

      this.mergeFrom(parsed);
      return this;
   }

   @Override
   public final MessageBuilder mergeFrom(BaseMessage message) {
      this.mergeFrom((ConfigMessage)message);
      return this;
   }

   /**
    * Creates the message, then copies each field while building the message's presence bits. For
    * example, builder bits 1 | 32768 | 8388608 become message bits 1 | 8 | 128 = 137.
    */
   public final ConfigMessage buildPartial() {
      ConfigMessage message = new ConfigMessage(this);
      // fromBits is read once. The list steps below clear only their own ownership bits, so
      // presence checks against fromBits are unaffected.
      int fromBits = this.bitField0_;
      int toBits = 1;
      // Bit 1 decides whether toBits starts at 1 or 0; later presence bits are ORed in.
      if((fromBits & 1) != 1) {
         toBits = 0;
      }

      message.syntaxLevel = this.syntaxLevel;
      if((fromBits & 2) == 2) {
         toBits |= 2;
      }

      message.mode = this.mode;
      if((fromBits & 4) == 4) {
         toBits |= 4;
      }

      message.flags = this.flags;
      // An owned list is wrapped unmodifiable and its ownership bit cleared before the message
      // takes it. A later merge into this builder then copies the list instead of mutating the one
      // the message holds.
      if((fromBits & 8) == 8) {
         this.nameList = Collections.unmodifiableList(this.nameList);
         this.bitField0_ &= -9;
      }

      message.nameList = this.nameList;
      if((this.bitField0_ & 16) == 16) {
         this.typeList = Collections.unmodifiableList(this.typeList);
         this.bitField0_ &= -17;
      }

      message.typeList = this.typeList;
      if((this.bitField0_ & 32) == 32) {
         this.fieldList = Collections.unmodifiableList(this.fieldList);
         this.bitField0_ &= -33;
      }

      message.fieldList = this.fieldList;
      if((this.bitField0_ & 64) == 64) {
         this.enumList = Collections.unmodifiableList(this.enumList);
         this.bitField0_ &= -65;
      }

      message.enumList = this.enumList;
      if((this.bitField0_ & 128) == 128) {
         this.extensionList = Collections.unmodifiableList(this.extensionList);
         this.bitField0_ &= -129;
      }

      message.extensionList = this.extensionList;
      if((this.bitField0_ & 256) == 256) {
         this.optionList = Collections.unmodifiableList(this.optionList);
         this.bitField0_ &= -257;
      }

      message.optionList = this.optionList;
      if((this.bitField0_ & 512) == 512) {
         this.ruleList = Collections.unmodifiableList(this.ruleList);
         this.bitField0_ &= -513;
      }

      message.ruleList = this.ruleList;
      if((this.bitField0_ & 1024) == 1024) {
         this.valueList = Collections.unmodifiableList(this.valueList);
         this.bitField0_ &= -1025;
      }

      message.valueList = this.valueList;
      if((this.bitField0_ & 2048) == 2048) {
         this.aliasList = Collections.unmodifiableList(this.aliasList);
         this.bitField0_ &= -2049;
      }

      message.aliasList = this.aliasList;
      if((this.bitField0_ & 4096) == 4096) {
         this.attributeList = Collections.unmodifiableList(this.attributeList);
         this.bitField0_ &= -4097;
      }

      message.attributeList = this.attributeList;
      if((this.bitField0_ & 8192) == 8192) {
         this.labelList = Collections.unmodifiableList(this.labelList);
         this.bitField0_ &= -8193;
      }

      message.labelList = this.labelList;
      if((this.bitField0_ & 16384) == 16384) {
         this.annotationList = Collections.unmodifiableList(this.annotationList);
         this.bitField0_ &= -16385;
      }

      message.annotationList = this.annotationList;
      // Past the first three, the bits do not line up: builder bit 32768 maps to message bit 8,
      // 65536 to 16, 131072 to 32, 2097152 to 64 and 8388608 to 128.
      if((fromBits & 32768) == 32768) {
         toBits |= 8;
      }

      message.count = this.count;
      if((fromBits & 65536) == 65536) {
         toBits |= 16;
      }

      message.settings = this.settings;
      if((fromBits & 131072) == 131072) {
         toBits |= 32;
      }

      message.limit = this.limit;
      if((this.bitField0_ & 262144) == 262144) {
         this.modifierList = Collections.unmodifiableList(this.modifierList);
         this.bitField0_ &= -262145;
      }

      message.modifierList = this.modifierList;
      if((this.bitField0_ & 524288) == 524288) {
         this.mapList = Collections.unmodifiableList(this.mapList);
         this.bitField0_ &= -524289;
      }

      message.mapList = this.mapList;
      if((this.bitField0_ & 1048576) == 1048576) {
         this.argumentList = Collections.unmodifiableList(this.argumentList);
         this.bitField0_ &= -1048577;
      }

      message.argumentList = this.argumentList;
      if((fromBits & 2097152) == 2097152) {
         toBits |= 64;
      }

      message.policy = this.policy;
      if((this.bitField0_ & 4194304) == 4194304) {
         this.handlerList = Collections.unmodifiableList(this.handlerList);
         this.bitField0_ &= -4194305;
      }

      message.handlerList = this.handlerList;
      int finalBits = (fromBits & 8388608) == 8388608 ? toBits | 128 : toBits;
      message.rules = this.rules;
      message.bitField0_ = finalBits;
      return message;
   }

   /**
    * Merges field by field. Scalars present in the message overwrite this builder's values,
    * non-empty lists are appended, and nested messages are merged when both sides hold one.
    */
   public final void mergeFrom(ConfigMessage message) {
      // Identity check: merging the shared default instance would add nothing, so it returns
      // before touching any bit.
      if(message == ConfigMessage.DEFAULT_INSTANCE) {
         return;
      }

      int bits = message.bitField0_;
      if((bits & 1) == 1) {
         int syntaxLevel = message.syntaxLevel;
         this.bitField0_ |= 1;
         this.syntaxLevel = syntaxLevel;
      }

      if((bits & 2) == 2) {
         int mode = message.mode;
         this.bitField0_ |= 2;
         this.mode = mode;
      }

      if((bits & 4) == 4) {
         int flags = message.flags;
         this.bitField0_ |= 4;
         this.flags = flags;
      }

      // An empty builder list adopts the message's list object as is and drops ownership.
      // Otherwise the list is first copied into an owned ArrayList, once, guarded by the ownership
      // bit, and then appended to. For example, merging [a] then [b] leaves the first message's
      // list unchanged and the builder holding a new [a, b].
      if(!message.nameList.isEmpty()) {
         if(this.nameList.isEmpty()) {
            this.nameList = message.nameList;
            this.bitField0_ &= -9;
         } else {
            if((this.bitField0_ & 8) != 8) {
               this.nameList = new ArrayList(this.nameList);
               this.bitField0_ |= 8;
            }

            this.nameList.addAll(message.nameList);
         }
      }

      if(!message.typeList.isEmpty()) {
         if(this.typeList.isEmpty()) {
            this.typeList = message.typeList;
            this.bitField0_ &= -17;
         } else {
            if((this.bitField0_ & 16) != 16) {
               this.typeList = new ArrayList(this.typeList);
               this.bitField0_ |= 16;
            }

            this.typeList.addAll(message.typeList);
         }
      }

      if(!message.fieldList.isEmpty()) {
         if(this.fieldList.isEmpty()) {
            this.fieldList = message.fieldList;
            this.bitField0_ &= -33;
         } else {
            if((this.bitField0_ & 32) != 32) {
               this.fieldList = new ArrayList(this.fieldList);
               this.bitField0_ |= 32;
            }

            this.fieldList.addAll(message.fieldList);
         }
      }

      if(!message.enumList.isEmpty()) {
         if(this.enumList.isEmpty()) {
            this.enumList = message.enumList;
            this.bitField0_ &= -65;
         } else {
            if((this.bitField0_ & 64) != 64) {
               this.enumList = new ArrayList(this.enumList);
               this.bitField0_ |= 64;
            }

            this.enumList.addAll(message.enumList);
         }
      }

      if(!message.extensionList.isEmpty()) {
         if(this.extensionList.isEmpty()) {
            this.extensionList = message.extensionList;
            this.bitField0_ &= -129;
         } else {
            if((this.bitField0_ & 128) != 128) {
               this.extensionList = new ArrayList(this.extensionList);
               this.bitField0_ |= 128;
            }

            this.extensionList.addAll(message.extensionList);
         }
      }

      if(!message.optionList.isEmpty()) {
         if(this.optionList.isEmpty()) {
            this.optionList = message.optionList;
            this.bitField0_ &= -257;
         } else {
            if((this.bitField0_ & 256) != 256) {
               this.optionList = new ArrayList(this.optionList);
               this.bitField0_ |= 256;
            }

            this.optionList.addAll(message.optionList);
         }
      }

      if(!message.ruleList.isEmpty()) {
         if(this.ruleList.isEmpty()) {
            this.ruleList = message.ruleList;
            this.bitField0_ &= -513;
         } else {
            if((this.bitField0_ & 512) != 512) {
               this.ruleList = new ArrayList(this.ruleList);
               this.bitField0_ |= 512;
            }

            this.ruleList.addAll(message.ruleList);
         }
      }

      if(!message.valueList.isEmpty()) {
         if(this.valueList.isEmpty()) {
            this.valueList = message.valueList;
            this.bitField0_ &= -1025;
         } else {
            if((this.bitField0_ & 1024) != 1024) {
               this.valueList = new ArrayList(this.valueList);
               this.bitField0_ |= 1024;
            }

            this.valueList.addAll(message.valueList);
         }
      }

      if(!message.aliasList.isEmpty()) {
         if(this.aliasList.isEmpty()) {
            this.aliasList = message.aliasList;
            this.bitField0_ &= -2049;
         } else {
            if((this.bitField0_ & 2048) != 2048) {
               this.aliasList = new ArrayList(this.aliasList);
               this.bitField0_ |= 2048;
            }

            this.aliasList.addAll(message.aliasList);
         }
      }

      if(!message.attributeList.isEmpty()) {
         if(this.attributeList.isEmpty()) {
            this.attributeList = message.attributeList;
            this.bitField0_ &= -4097;
         } else {
            if((this.bitField0_ & 4096) != 4096) {
               this.attributeList = new ArrayList(this.attributeList);
               this.bitField0_ |= 4096;
            }

            this.attributeList.addAll(message.attributeList);
         }
      }

      if(!message.labelList.isEmpty()) {
         if(this.labelList.isEmpty()) {
            this.labelList = message.labelList;
            this.bitField0_ &= -8193;
         } else {
            if((this.bitField0_ & 8192) != 8192) {
               this.labelList = new ArrayList(this.labelList);
               this.bitField0_ |= 8192;
            }

            this.labelList.addAll(message.labelList);
         }
      }

      if(!message.annotationList.isEmpty()) {
         if(this.annotationList.isEmpty()) {
            this.annotationList = message.annotationList;
            this.bitField0_ &= -16385;
         } else {
            if((this.bitField0_ & 16384) != 16384) {
               this.annotationList = new ArrayList(this.annotationList);
               this.bitField0_ |= 16384;
            }

            this.annotationList.addAll(message.annotationList);
         }
      }

      // Message bits 8, 16 and 32 carry count, settings and limit, which the builder records under
      // 32768, 65536 and 131072.
      int laterBits = message.bitField0_;
      if((laterBits & 8) == 8) {
         int count = message.count;
         this.bitField0_ |= 32768;
         this.count = count;
      }

      if((laterBits & 16) == 16) {
         Settings incoming = message.settings;
         Settings current;
         // Settings already set to a non-default value are merged field by field through a
         // sub-builder. Otherwise the incoming value replaces the current one.
         if((this.bitField0_ & 65536) == 65536 && (current = this.settings) != Settings.DEFAULT_INSTANCE) {
            SettingsBuilder settingsBuilder = Settings.newBuilder(current);
            settingsBuilder.mergeFrom(incoming);
            this.settings = settingsBuilder.buildPartial();
         } else {
            this.settings = incoming;
         }

         this.bitField0_ |= 65536;
      }

      if((message.bitField0_ & 32) == 32) {
         int limit = message.limit;
         this.bitField0_ |= 131072;
         this.limit = limit;
      }

      // These later lists follow the same adopt-or-copy-and-append rule as the earlier ones.
      if(!message.modifierList.isEmpty()) {
         if(this.modifierList.isEmpty()) {
            this.modifierList = message.modifierList;
            this.bitField0_ &= -262145;
         } else {
            if((this.bitField0_ & 262144) != 262144) {
               this.modifierList = new ArrayList(this.modifierList);
               this.bitField0_ |= 262144;
            }

            this.modifierList.addAll(message.modifierList);
         }
      }

      if(!message.mapList.isEmpty()) {
         if(this.mapList.isEmpty()) {
            this.mapList = message.mapList;
            this.bitField0_ &= -524289;
         } else {
            if((this.bitField0_ & 524288) != 524288) {
               this.mapList = new ArrayList(this.mapList);
               this.bitField0_ |= 524288;
            }

            this.mapList.addAll(message.mapList);
         }
      }

      if(!message.argumentList.isEmpty()) {
         if(this.argumentList.isEmpty()) {
            this.argumentList = message.argumentList;
            this.bitField0_ &= -1048577;
         } else {
            if((this.bitField0_ & 1048576) != 1048576) {
               this.argumentList = new ArrayList(this.argumentList);
               this.bitField0_ |= 1048576;
            }

            this.argumentList.addAll(message.argumentList);
         }
      }

      // Policy follows the settings rule: merge through a sub-builder when a non-default value is
      // already set, replace otherwise.
      if((message.bitField0_ & 64) == 64) {
         Policy incoming = message.policy;
         Policy current;
         if((this.bitField0_ & 2097152) == 2097152 && (current = this.policy) != Policy.DEFAULT_INSTANCE) {
            PolicyBuilder policyBuilder = Policy.newBuilder(current);
            policyBuilder.mergeFrom(incoming);
            this.policy = policyBuilder.buildPartial();
         } else {
            this.policy = incoming;
         }

         this.bitField0_ |= 2097152;
      }

      if(!message.handlerList.isEmpty()) {
         if(this.handlerList.isEmpty()) {
            this.handlerList = message.handlerList;
            this.bitField0_ &= -4194305;
         } else {
            if((this.bitField0_ & 4194304) != 4194304) {
               this.handlerList = new ArrayList(this.handlerList);
               this.bitField0_ |= 4194304;
            }

            this.handlerList.addAll(message.handlerList);
         }
      }

      if((message.bitField0_ & 128) == 128) {
         RuleSet incoming = message.rules;
         RuleSet current;
         // Rules already set and non-default are combined with the incoming rules by a
         // MultiTypeListBuilder fed current then incoming. Otherwise the incoming value is taken
         // whole.
         if((this.bitField0_ & 8388608) == 8388608 && (current = this.rules) != RuleSet.DEFAULT_INSTANCE) {
            MultiTypeListBuilder rulesBuilder = new MultiTypeListBuilder(2);
            rulesBuilder.items = Collections.emptyList();
            rulesBuilder.plus(current);
            rulesBuilder.plus(incoming);
            this.rules = rulesBuilder.buildThird();
         } else {
            this.rules = incoming;
         }

         this.bitField0_ |= 8388608;
      }

      // Extension fields and unknown fields are carried over as well, with the message's unknown
      // fields appended after the builder's.
      this.mergeExtensionFields(message);
      this.unknownFields = this.unknownFields.concat(message.unknownFields);
   }
}
