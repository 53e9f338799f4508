/*
 * Gathers many small callbacks into one class: each instance carries an integer kind, fixed in the
 * constructor, and the methods with several behaviours switch on it. The shared constants below
 * are the ready-made instances, each built with one kind. Depending on kind, apply reads cursor
 * rows or encodes a segment to UTF-8 bytes. fromBundle rebuilds media, volume, timeline,
 * track-selection, track-group or slice objects from Bundle keys, and read turns JSON into a
 * parsed value or a StorageData. createModules also switches on kind, while every other method
 * ignores it.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.FirebaseCommonRegistrar;

import collect.ItemList;
import collect.SizedList;

import common.Assertions;
import common.Bundles;
import common.Function;
import common.ListenerSet;

import defaults.DefaultExtractor;

import app.ui.SelectableGridFragment;

import app.wallpaper.model.ImageOutput;

import ipc.BundleLists;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import matching.Matchers;

import model.Segment;
import model.StorageData;

import parsers.Parser;

import player.Bundleable;
import player.Media;
import player.MediaInfo;
import player.MediaItem;
import player.TrackSelection;
import player.Tracks;
import player.Volume;

import slices.Slice;

import source.TrackGroup;
import source.TrackGroupArray;

import storage.BundleParser;
import storage.Cursors;
import storage.OptionsBundleParser;

import extractor.Extractor;

/**
 * Every method casts its Object argument to the type it expects, so handing an instance the wrong
 * kind of object raises ClassCastException rather than falling back.
 */
public final class DispatchHandler implements Cursors.Mapper, ListenerSet.Listener, Bundleable.Creator, Function, extractor.ExtractorsFactory, Matchers.Prefix, lifecycle.Lifecycle.Callback, json.Json.Reader, versions.Installer, ActivityResultCallback {
	/**
	 * Function that reads the first column of the next row of a {@link Cursor} as a long, or 0 if there is none.
	 */
	public static final DispatchHandler ROW_ID_READER = new DispatchHandler(1);

	/**
	 * Function that moves a {@link Cursor} to its next row.
	 */
	public static final DispatchHandler CURSOR_ADVANCER = new DispatchHandler(2);


	/**
	 * Kind only matters in apply, fromBundle, read and createModules, so these constants differ in
	 * those methods alone; for example, kind 3 falls to the default branch of apply.
	 */
	public static final DispatchHandler INSTALLER_NAME_BYTES = new DispatchHandler(3);
	public static final DispatchHandler PARCEL_READER = new DispatchHandler(4);
	public static final DispatchHandler FLOAT_BUNDLE_READER = new DispatchHandler(5);
	public static final DispatchHandler TIMED_BUNDLE_READER = new DispatchHandler(6);
	/**
	 * Kind 8 makes fromBundle rebuild a TrackSelection.State.
	 */
	public static final DispatchHandler TRACK_BUNDLE_READER = new DispatchHandler(8);
	/**
	 * Kind 9 is listed in no switch, so fromBundle reads a Slice and read builds a StorageData.
	 */
	public static final DispatchHandler GENERIC_BUNDLE_READER = new DispatchHandler(9);
	/**
	 * Kind 10 makes createModules return a PassthroughExtractor.
	 */
	public static final DispatchHandler SERVICE_ADAPTER = new DispatchHandler(10);
	public static final DispatchHandler EXTRA_ADAPTER = new DispatchHandler(11);
	/**
	 * Kind 12 makes createModules return an AudioExtractor.
	 */
	public static final DispatchHandler EXTRACTOR_ADAPTER = new DispatchHandler(12);
	public static final DispatchHandler MODULE_ADAPTER = new DispatchHandler(13);
	/**
	 * Kind 14 makes fromBundle rebuild a TrackGroupArray.
	 */
	public static final DispatchHandler PLAYLIST_ADAPTER = new DispatchHandler(14);

	public static final DispatchHandler CONTENT_ADAPTER = new DispatchHandler(17);
	public static final DispatchHandler SEGMENT_ADAPTER = new DispatchHandler(18);
	/**
	 * Kind 19 is the only kind for which read delegates to Json.readFromJson.
	 */
	public static final DispatchHandler JSON_ADAPTER = new DispatchHandler(19);
	public static final DispatchHandler IMAGE_ADAPTER = new DispatchHandler(20);
	public static final DispatchHandler FILTER_ADAPTER = new DispatchHandler(21);
	public static final DispatchHandler SOURCE_ADAPTER = new DispatchHandler(22);

	// Selects which of the implemented behaviours this instance performs.
	public final int kind;
	
	/**
	 * Any int is accepted; a value that no switch lists takes the default branch of each method.
	 */
	public DispatchHandler(int value) {
		kind = value;
	}
	// Accepts the "COMM" and "MLLT" ids; at depth 2 only their first three characters have to match.
	@Override public boolean matchesCommandPrefix(int depth, int char0, int char1, int char2, int char3) {
		// Comparison is on ASCII codes, so with depth 2 "COMX" passes while at any other depth
		// only "COMM" and "MLLT" do.
		var prefix = commands.Commands.DEFAULT;
		return (char0 == 0x43 && char1 == 0x4F && char2 == 0x4D && (char3 == 0x4D || depth == 2)) ||
			   (char0 == 0x4D && char1 == 0x4C && char2 == 0x4C && (char3 == 0x54 || depth == 2));
	}
	@Override public void runPending(Object pending) {
		((events.Dispatcher.Pending) pending).run();
	}
	@Override public void releaseResource(Object resource) {
		((Media.Resource) resource).close();
	}
	@Override public Extractor[] createExtractors(Uri uri, Map map) {
		return extractor.Extractors.createDefault(this, uri, map);
	}
	@Override public Extractor[] createModules() {
		// Each call returns a new one-element array holding a fresh extractor, so callers never
		// share extractor state.
		switch (kind) {
			case 10:
				return new Extractor [] {new passthrough.PassthroughExtractor(0)};

			case 12:
				return new Extractor[] {new audio.AudioExtractor()};

			default:
				return new Extractor [] {new DefaultExtractor()};

		}
		
	}
	@Override
	public Object apply(Object input) {
		switch(kind) {
			// Kind 1 consumes a row, so two calls read two successive rows; an empty or exhausted
			// cursor yields 0L, the same value as a row whose id is 0.
			case 1:
				var rowIdCursor = (Cursor) input;
				var ROW_ID_reader = Cursors.READER;
				if (rowIdCursor.moveToNext()) return rowIdCursor.getLong(0);
				else return 0L;

			// Kind 2 returns the Boolean from moveToNext, which is false once the cursor moves
			// past its last row.
			case 2:
				var cursor = (Cursor) input;
				var advance = cursor.moveToNext();
				return advance;
			
			// Every other kind, including 3, treats the input as a Segment and returns its
			// serialized text as UTF-8 bytes.
			default:
				var segment = (Segment) input;
				var value = encoding.Serializers.INSTANCE.encode(segment);
				return value.getBytes(Charset.forName("UTF-8"));
		}
	}
	/**
	 * PackageManager gives null when no installer is recorded, so this returns an empty string
	 * instead of null.
	 */
	@Override
	public String extract(Object input) {
		var context = (Context) input;
		var installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
		return installerPackageName != null ? installerPackageName : "";
	}
	@Override
	public void onActivityResult(Object result) {
		var imageOutput = (ImageOutput) result;
		var sortBy = SelectableGridFragment.INITIAL_SORT_BY;
		var message = "openImageActivity - result: "+imageOutput;
	}
	
	@Override public Bundleable fromBundle(Bundle bundle) {
		switch (kind) {
			// Kind 4: a missing id becomes the empty string, and each absent nested bundle is
			// replaced by the matching EMPTY constant instead of being parsed.
			case 4:
				var mediaId = bundle.getString(MediaItem.keyOf(0), "");
				Objects.requireNonNull(mediaId);
				var metadataBundle = bundle.getBundle(MediaItem.keyOf(1));
				var metadata = metadataBundle == null ? MediaItem.Metadata.EMPTY : (MediaItem.Metadata) ((BundleParser) MediaItem.Metadata.PARSER).fromBundle(metadataBundle);
				var infoBundle = bundle.getBundle(MediaItem.keyOf(2));
				var info = infoBundle == null ? MediaInfo.EMPTY : (MediaInfo) ((Parser) MediaInfo.PARSER).fromBundle(infoBundle);
				var optionsBundle = bundle.getBundle(MediaItem.keyOf(3));
				var options = optionsBundle == null ? MediaItem.Options.EMPTY : (MediaItem.Options) ((OptionsBundleParser) MediaItem.OptionsParser.PARSER).fromBundle(optionsBundle);
				return new MediaItem(mediaId, options, null, metadata, info);

			case 5:
				var volumeCreator = Volume.CREATOR;
				var key0 = Integer.toString(0, 36);
				var key1 = Integer.toString(1, 36);
				// Integer.toString(0, 36) is "0" and toString(1, 36) is "1"; a bundle lacking key
				// "0" reads -1 and fails this check, and a stored volume of exactly -1 counts as
				// absent and gives new Volume().
				Assertions.checkArgument(bundle.getInt(key0, -1) == 1);
				var volume = bundle.getFloat(key1, -1F);
				return volume == -1F ? new Volume() : new Volume(volume);

			case 6:
				// Kind 6: missing ints become -1 and missing longs -9223372036854775807, which is
				// Long.MIN_VALUE + 1.
				return new Media.Segment(
					null,
					bundle.getInt(Media.Segment.key(0), -1),
					(MediaItem) Bundles.fromBundle(MediaItem.PARSER, bundle.getBundle(Media.Segment.key(1))),
					null,
					bundle.getInt(Media.Segment.key(2), -1),
					bundle.getLong(Media.Segment.key(3), -9223372036854775807L),
					bundle.getLong(Media.Segment.key(4), -9223372036854775807L),
					bundle.getInt(Media.Segment.key(5), -1),
					bundle.getInt(Media.Segment.key(6), -1)
				);

			case 7:
				// Kind 7 rebuilds windows and periods from the bundle lists under keys 0 and 1,
				// each with its own creator.
				var windows = Tracks.select(Tracks.Window.CREATOR, BundleLists.getList(bundle, Tracks.keyOf(0)));
				var periods = Tracks.select(Tracks.Period.CREATOR, BundleLists.getList(bundle, Tracks.keyOf(1)));
				var order = bundle.getIntArray(Tracks.keyOf(2));
				if (order == null) {
					// Default to the identity order over all windows.
					var windowCount = ((SizedList) windows).size;
					// With three windows the order becomes {0, 1, 2}; with none it is an empty
					// array.
					order = new int[windowCount];
					for (int index = 0; index < windowCount; index++) {
						order[index] = index;
					}
				}
				return new Tracks.Selection(windows, periods, order);

			case 8:
				var stateCreator = TrackSelection.State.CREATOR;
				var groupKey = TrackSelection.State.keyOf(0);
				var tracksKey = TrackSelection.State.keyOf(1);
				var transformKey = TrackSelection.State.keyOf(2);
				// The group is required, and requireNonNull throws when it can't be rebuilt;
				// missing track and enabled arrays become zero-filled and all-false arrays sized
				// to group.length, and a missing int under key 2 reads -1.
				var group = (TrackGroup) Bundles.fromBundle(TrackGroup.CREATOR, bundle.getBundle(groupKey));
				Objects.requireNonNull(group);
				var tracks = bundle.getIntArray(tracksKey);
				var transforms = tracks == null ? new int [group.length] : tracks;
				var type = bundle.getInt(transformKey, -1);
				var enabledFlag = bundle.getBooleanArray(TrackSelection.State.keyOf(3));
				var enabled = enabledFlag == null ? new boolean [group.length] : enabledFlag;
				return new TrackSelection.State(group, transforms, type, enabled);

			case 14:
				var emptyGroups = TrackGroupArray.EMPTY;
				var creator = TrackGroup.CREATOR;
				// Reads the parcelable list under key "0" and converts it with TrackGroup.CREATOR,
				// passing SizedList.EMPTY as the third argument before copying into an array.
				ArrayList groups = bundle.getParcelableArrayList(Integer.toString(0, 36));
				var defaultItems = ItemList.DEFAULT_ITEMS;
				var trackGroups = Bundles.toList(creator, groups, SizedList.EMPTY);
				TrackGroup [] trackGroupsArray = (TrackGroup[]) trackGroups.toArray(new TrackGroup[0]);
				return new TrackGroupArray(trackGroupsArray);

			// Kinds 15 and 16 hand the whole bundle to a builder and return what it builds.
			case 15:
				var defaultParameters = selection.Selector.Parameters.DEFAULT;
				return new selection.Selector.ParametersBuilder(bundle, null).build();

			case 16:
				var defaultSelection = selection.SelectionParameters.DEFAULT;
				var builder = new selection.SelectionParameters.Builder(bundle);
				return new selection.SelectionParameters(builder);
			
			default:
				// Any kind not listed above, such as 9, reads a Slice; missing ints become -1, and
				// a missing byte array is passed as null.
				var targetType = bundle.getInt(Slice.key(0), -1);
				var targetId = bundle.getInt(Slice.key(1), -1);
				var width = bundle.getInt(Slice.key(2), -1);
				var map = bundle.getByteArray(Slice.key(3));
				return new Slice(targetType, targetId, width, map);
			
		}
	}

	@Override
	public Object read(JsonReader reader) throws IOException {
		switch (kind) {
			case 19:
				return json.Json.readFromJson(reader);

			default:
				return jsonAccessor(reader);
		}		
	}
	
	/**
	 * Reads one JSON object with fields in any order, skipping unknown names; baseAddress, size
	 * and name are required, while uuid is optional and stays null when absent.
	 */
	private StorageData jsonAccessor(JsonReader reader) throws IOException {
		var schema = json.Json.SCHEMA;
		reader.beginObject();
		Long baseAddress = null;
		Long size = null;
		java.lang.String name = null;
		java.lang.String read3SegmentUuid = null;
		while (reader.hasNext()) {
			java.lang.String nextName = e3.JsonNameReader.nextName(reader);
			switch (nextName) {
				case "baseAddress":
					baseAddress = reader.nextLong();
					continue;
				case "size":
					size = reader.nextLong();
					continue;
				case "name":
					name = reader.nextString();
					Objects.requireNonNull(name, "Null name");
					continue;
				case "uuid":
					var name2 = reader.nextString();
					// Base64.decode throws IllegalArgumentException on malformed input, which
					// aborts the whole read.
					byte[] bytes = Base64.decode(name2, 2);
					read3SegmentUuid = new String(bytes, Segment.UTF_8);
					continue;
				default:
					reader.skipValue();
					continue;
			}
		}

		// The object is closed before validation, so on success the reader sits just past this
		// object for the caller.
		reader.endObject();
		// Each missing required field adds its name with a leading space, so one exception reports
		// every field that was absent, not just the first.
		var sb = "";
		if (baseAddress == null) sb+=" baseAddress";
		if (size == null) sb = text.Strings.concat(sb, " size");
		if (name == null) sb = text.Strings.concat(sb, " name");
		if (!sb.isEmpty()) throw new IllegalStateException(text.Strings.concat("Missing required properties:", sb));

		return new StorageData(baseAddress, size, name, read3SegmentUuid, null);
	}
	

}
