/*
 * Collects the fields of a ProductQuery and produces one, in the protocol-buffers-lite builder
 * style. bitField0 mixes two kinds of bits: presence bits for scalar and message fields, and, for
 * each of the four lists, a bit meaning the builder owns a mutable copy. buildPartial copies every
 * field into a new message, translates presence into the message's more compact bit layout and
 * freezes the lists; mergeFrom reads that layout back. build adds the initialization check, and
 * clone round-trips through buildPartial and mergeFrom.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductQueryBuilder extends AbstractMessageBuilder {
	/**
	 * Builder bits: 1 to 16 mark flags, extraFlags, code, category and categoryId; 64 and 128 mark
	 * extraCategory and extraCategoryId; 1024, 2048 and 4096 mark extras, optionFlags and
	 * stateFlags. 32, 256, 512 and 8192 mark the items, extraCategories, extraCategoryIds and tags
	 * lists as privately mutable.
	 */
	public int                     bitField0;
	public int                     flags;
	public int                     extraFlags;
	public int                     code;
	public CategoryMessage         category;
	public int                     categoryId;
	public List                    items;
	public CategoryMessage         extraCategory;
	public int                     extraCategoryId;
	public List                    extraCategories;
	public List                    extraCategoryIds;
	public Extras                  extras;
	public int                     optionFlags;
	public int                     stateFlags;
	public List                    tags;


	public static ProductQueryBuilder newBuilder() {
		ProductQueryBuilder builder = new ProductQueryBuilder();
		// These non-zero defaults are set without presence bits, so buildPartial reports both
		// fields as unset.
		builder.flags = 518;
		builder.extraFlags = 2054;
		// Message fields start as shared default instances and lists as the shared empty list,
		// which mergeFrom replaces instead of adding to.
		CategoryMessage defaultCategory = builder.category = CategoryMessage.DEFAULT;
		builder.items = Collections.emptyList();
		builder.extraCategory = defaultCategory;
		builder.extraCategories = Collections.emptyList();
		builder.extraCategoryIds = Collections.emptyList();
		builder.extras = Extras.DEFAULT;
		builder.tags = Collections.emptyList();
		return builder;
	}


	@Override
	public ProtoMessage build() {
		ProductQuery message = buildPartial();

		// buildPartial never rejects a message; only this method throws when initialization fails.
		if (message.isInitialized()) return message;

		throw new NotInitializedException();
	}

	@Override
	public Object clone() {
		// Because buildPartial freezes this builder's lists, both this builder and the clone copy
		// a list before their next addition.
		ProductQueryBuilder builder = newBuilder();
		builder.mergeFrom(buildPartial());
		return builder;
	}

	public ProductQuery buildPartial() {
		// Every value is copied whether or not it was set; presence only decides which bits go
		// into resultBits.
		var message = new ProductQuery(this);
		int bitField0 = this.bitField0;
		int resultBits = 0;

		if ((bitField0 & 0b1 ) == 1) resultBits |= 0b1;
		message.flags = flags;
		if ((bitField0 & 0b10) == 2) resultBits |= 0b10;
		message.extraFlags = extraFlags;
		if ((bitField0 & 0b100) == 4) resultBits |= 0b100;
		message.code = code;
		if ((bitField0 & 0b1000) == 8) resultBits |= 0b1000;
		message.category = category;
		if ((bitField0 & 0b10000) == 16) resultBits |= 0b10000;
		message.categoryId = categoryId;
		if ((bitField0 & 0b100000) == 32) {
			// The list is frozen and its mutable bit cleared, so builder and message share one
			// unmodifiable list until a later merge copies it.
			items = Collections.unmodifiableList(items);
			bitField0 = this.bitField0 &= ~0b100000;
		}
		message.items = items;
		// The message layout has no bits for lists, so builder bits above 32 move down. For
		// example, builder bits 1025 (flags and extras) become message bits 129.
		if ((bitField0 & 0b1000000) == 64) resultBits |= 0b100000;
		message.extraCategory = extraCategory;
		if ((bitField0 & 0b10000000) == 128) resultBits |= 0b1000000;
		message.extraCategoryId = extraCategoryId;
		if ((bitField0 & 0b100000000) == 256) {
			extraCategories = Collections.unmodifiableList(extraCategories);
			bitField0 = this.bitField0 &= 0b11111111111111111111111011111111;
		}
		message.extraCategories = extraCategories;
		if ((bitField0 & 0b1000000000) == 512) {
			extraCategoryIds = Collections.unmodifiableList(extraCategoryIds);
			bitField0 = this.bitField0 &= 0b11111111111111111111110111111111;
		}
		message.extraCategoryIds = extraCategoryIds;
		if ((bitField0 & 0b10000000000) == 1024) resultBits |= 0b10000000;
		message.extras = extras;
		if ((bitField0 & 0b100000000000) == 2048) resultBits |= 0b100000000;
		message.optionFlags = optionFlags;
		if ((bitField0 & 0b1000000000000) == 4096) resultBits |= 0b1000000000;
		message.stateFlags = stateFlags;
		if ((bitField0 & 0b10000000000000) == 8192) {
			tags = Collections.unmodifiableList(tags);
			this.bitField0 &= 0b11111111111111111101111111111111;
		}
		message.tags = tags;
		message.bitField0 = resultBits;

		return message;
	}

	@Override
	public MessageBuilder mergeFrom(LiteMessage message) {
		mergeFrom((ProductQuery) message);
		return this;
	}

	@Override
	public MessageBuilder mergeFrom(CodedInput input, ExtensionTable registry) throws InvalidMessageException {
		ProductQuery message = null;

		try {
			message = new ProductQuery(input, registry);
		} catch (InvalidMessageException e) {
			// On a parse failure the partial message is still merged by the finally block before
			// the exception propagates.
			message = (ProductQuery) e.partialMessage;
			throw e;
		} finally {
			if (message != null) mergeFrom(message);
		}

		return this;
	}

	public void mergeFrom(ProductQuery message) {
		// The default instance has nothing to merge.
		if (message == ProductQuery.DEFAULT) return;
		int bits = message.bitField0;

		if ((bits & 1) == 1) {
			flags = message.flags;
			bitField0  |=  0b1;
		}

		if ((bits & 0b10) == 0b10) {
			extraFlags = message.extraFlags;
			bitField0  |=  0b10;
		}

		if ((bits & 0b100) == 0b100) {
			code = message.code;
			bitField0  |=  0b100;
		}

		if ((bits & 0b1000) == 0b1000) {
			// An already set, non-default category is merged field by field; otherwise the
			// incoming one replaces it.
			if ((bitField0 & 0b1000) == 0b1000 && category != CategoryMessage.DEFAULT) {
				CategoryMessageBuilder categoryBuilder = CategoryMessage.toBuilder(category);
				categoryBuilder.mergeFrom(message.category);
				category = categoryBuilder.buildPartial();
			} else category = message.category;
			bitField0 |= 0b1000;
		}

		// categoryId keeps bit 16 in both layouts.
		if ((message.bitField0 & 0b10000) == 0b10000) {
			categoryId = message.categoryId;
			bitField0  |=  0b10000;
		}

		if (!message.items.isEmpty())
			if (items.isEmpty()) {
				items = message.items;
				bitField0 &= ~0b100000;
			} else {
				if ((bitField0 & 0b100000) != 0b100000) {
					items = new ArrayList(items);
					bitField0  |=  0b100000;
				}

				items.addAll(message.items);
			}

		if (message.hasExtraCategory()) {
			if ((bitField0 & 0b1000000) == 0b1000000 && extraCategory != CategoryMessage.DEFAULT) {
				CategoryMessageBuilder categoryBuilder = CategoryMessage.toBuilder(extraCategory);
				categoryBuilder.mergeFrom(message.extraCategory);
				extraCategory = categoryBuilder.buildPartial();
			} else extraCategory = message.extraCategory;
			bitField0 |= 0b1000000;
		}

		// Message bit 64 is extraCategoryId, and it maps back to builder bit 128.
		if ((message.bitField0 & 0b1000000) == 0b1000000) {
			extraCategoryId = message.extraCategoryId;
			bitField0  |=  0b10000000;
		}

		if (!message.extraCategories.isEmpty())
			if (extraCategories.isEmpty()) {
				extraCategories = message.extraCategories;
				bitField0 &= ~0b100000000;
			} else {
				if ((bitField0 & 0b100000000) != 0b100000000) {
					extraCategories = new ArrayList(extraCategories);
					bitField0  |=  0b100000000;
				}

				extraCategories.addAll(message.extraCategories);
			}

		if (!message.extraCategoryIds.isEmpty())
			if (extraCategoryIds.isEmpty()) {
				extraCategoryIds = message.extraCategoryIds;
				bitField0 &=  ~0b1000000000;
			} else {
				if ((bitField0 & 0b1000000000) != 0b1000000000) {
					extraCategoryIds = new ArrayList(extraCategoryIds);
					bitField0  |=  0b1000000000;
				}

				extraCategoryIds.addAll(message.extraCategoryIds);
			}

		// Message bit 128 is extras, which maps to builder bit 1024. Existing non-default extras
		// are merged through a fresh builder whose categories start at the default.
		if ((message.bitField0 & 0b10000000) == 0b10000000) {
			var incoming =      message.extras;
			if ((bitField0 & 0b10000000000) == 0b10000000000 && extras != Extras.DEFAULT) {
				ExtrasBuilder extrasBuilder = new ExtrasBuilder();
				extrasBuilder.elementCategory = extrasBuilder.category = CategoryMessage.DEFAULT;
				extrasBuilder.mergeFrom(extras);
				extrasBuilder.mergeFrom(incoming);
				extras = extrasBuilder.buildPartial();
			}
			else extras = incoming;
			bitField0 |= 0b10000000000;
		}

		bits = message.bitField0;

		// Message bits 256 and 512 map back to builder bits 2048 and 4096.
		if ((bits & 0b100000000) == 0b100000000) {
			optionFlags = message.optionFlags;
			bitField0 |= 0b100000000000;
		}

		if ((bits & 0b1000000000) == 0b1000000000) {
			stateFlags = message.stateFlags;
			bitField0 |= 0b1000000000000;
		}

		if (!message.tags.isEmpty()) {
			if (tags.isEmpty()) {
				tags = message.tags;
				bitField0 &= ~0b10000000000000;
			} else {
				if ((bitField0 & 0b10000000000000) != 0b10000000000000) {
					tags = new ArrayList(tags);
					bitField0  |=  0b10000000000000;
				}
				tags.addAll(message.tags);
			}
		}

		// Fields handled by the base class and unknown fields are merged last, with incoming
		// unknown fields appended after the existing ones.
		mergeCommon(message);
		unknownFields = unknownFields.concat(message.unknownFields);
	}
}
