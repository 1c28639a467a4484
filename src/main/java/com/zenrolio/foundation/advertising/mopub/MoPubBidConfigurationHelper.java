/*
 * Base for bid helpers that write bid tags into an ad request as keywords and record themselves in
 * the request's local extras. configure(Adapter) keeps the adapter for later setLocalExtra calls,
 * runs the configure() hook, merges the tags from getKeywords into the existing keywords, and
 * appends itself to the "BidConfigurationHelpers" collection. handleAdLoaded later marks every
 * helper in that collection as used. Tags are formatted once per helper and cached.
 */
package com.zenrolio.foundation.advertising.mopub;

import text.StringUtils;

import android.util.Pair;

import logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import adunit.AdUnitUtils;

import bidding.BidConfigurationHelper;

import util.Strings;

abstract class MoPubBidConfigurationHelper implements BidConfigurationHelper {
	/**
	 * Built lazily by getTags from getKeywords and cached, so later changes to what getKeywords
	 * returns are not picked up.
	 */
	private String[] tags;
	/**
	 * Null until configure(Adapter) runs; setLocalExtra depends on it being set.
	 */
	private Adapter adapter;
	private boolean isUsed;
	public final Logger log;

	public MoPubBidConfigurationHelper(Logger log) {
		this.log = log;
	}

	public static String formatKeywords(Collection<Pair<String, String>> tags) {
		return formatKeywords(formatTags(tags));
	}

	/**
	 * Folds the tags through combineKeywords starting from null, so an empty array yields null.
	 */
	public static String formatKeywords(String[] tags) {
		String keywords = null;

		for (String tag : tags) {
			keywords = AdUnitUtils.combineKeywords(keywords, tag);
		}

		return keywords;
	}

	// Turns each key/value pair into "key:value", or just "key" when the value is empty.
	private static String[] formatTags(Collection<Pair<String, String>> tags) {
		// Example: ("hb", "1.5") becomes "hb:1.5", ("flag", "") becomes "flag", and a null
		// collection yields an empty array.
		if (tags == null) {
			return new String[0];
		} else {
			String[] result = new String[tags.size()];
			int index = 0;

			for (Pair<String, String> tag : tags) {
				String key = tag.first;
				String value = tag.second;
				if (!StringUtils.isNullOrEmpty(value)) {
					key = Strings.concat(key, ":", value);
				}

				result[index] = key;
				++index;
			}

			return result;
		}
	}

	public static void handleAdLoaded(Map<String, Object> localExtras) {
		Collection<MoPubBidConfigurationHelper> bidConfigurationHelpers = (Collection<MoPubBidConfigurationHelper>) localExtras
				.get("BidConfigurationHelpers");
		if (bidConfigurationHelpers != null) {
			for (MoPubBidConfigurationHelper helper : bidConfigurationHelpers) {
				helper.markUsed();
			}
		}
	}

	public static Collection<Pair<String, String>> parseKeywords(String source) {
		String[] tagStrings = source.split(",");
		Collection<Pair<String, String>> tags = new ArrayList<>();

		for (String tagString : tagStrings) {
			// Each comma-separated part must contain the character that indexOf searches for;
			// otherwise index is -1 and substring(0, -1) throws. Only the first occurrence splits
			// the part, so any later ones stay in the value.
			int index = tagString.indexOf(58);
			String key = tagString.substring(0, index);
			String value = tagString.substring(index + 1);
			Pair<String, String> tag = new Pair<>(key, value);
			tags.add(tag);
		}

		return tags;
	}

	public void configure() {
	}

	public void configure(Adapter adapter) {
		this.adapter = adapter;
		// The hook runs before getTags, so state it sets up is in place when the tags are first
		// formatted.
		configure();
		String keywords = adapter.getKeywords();
		log.debug("MoPubBidConfigurationHelper user keywords: %s", keywords);
		String tags = formatKeywords(getTags());
		log.debug("MoPubBidConfigurationHelper tags: %s", tags);
		String keywordsTings = AdUnitUtils.combineKeywords(keywords, tags);
		adapter.setKeywords(keywordsTings);
		Map<String, Object> localExtras = adapter.getLocalExtras();
		Collection<MoPubBidConfigurationHelper> bidConfigurationHelpers = (Collection<MoPubBidConfigurationHelper>) localExtras
				.get("BidConfigurationHelpers");
		// A missing collection is created here and written back through setLocalExtra, so the
		// extras always hold the collection afterwards.
		if (bidConfigurationHelpers == null) {
			bidConfigurationHelpers = new ArrayList<>();
		}

		bidConfigurationHelpers.add(this);
		setLocalExtra("BidConfigurationHelpers", bidConfigurationHelpers);
	}

	@Override
	public boolean containsTag(String tag) {
		String[] tags = getTags();

		for (String element : tags) {
			// Matches against formatted tags, so a pair that has a value must be queried as
			// "key:value".
			if (element.equals(tag)) {
				return true;
			}
		}

		return false;
	}

	public abstract Collection<Pair<String, String>> getKeywords();

	public String[] getTags() {
		if (tags == null) {
			tags = formatTags(getKeywords());
		}

		return tags;
	}

	@Override
	public void handleClicked() {
	}

	@Override
	public boolean isUsed() {
		return isUsed;
	}

	public void markUsed() {
		isUsed = true;
	}

	public void setLocalExtra(String key, Object value) {
		Map<String, Object> localExtras = adapter.getLocalExtras();
		localExtras.put(key, value);
		adapter.setLocalExtras(localExtras);
	}

	public interface Adapter {
		String getKeywords();

		Map<String, Object> getLocalExtras();

		void setKeywords(String string);

		void setLocalExtras(Map<String, Object> map);
	}
}
