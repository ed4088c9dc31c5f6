/*
 * Video playback settings for an MRAID ad, with private fields and no setters, made Parcelable so
 * they can be passed through a Parcel. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them. That order is URL, width and height, then muted, autoplay, loop and
 * controls as bytes, then the start and stop styles.
 */
package com.smartadserver.android.library.controller.mraid;

import android.os.Parcel;
import android.os.Parcelable;

public class SASMRAIDVideoConfig implements Parcelable
{

	/**
	 * Creator required by Parcelable; it rebuilds instances through the private parcel
	 * constructor.
	 */
	public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator()
	{

		public final SASMRAIDVideoConfig createFromParcel(Parcel parcel)
		{
			return new SASMRAIDVideoConfig(parcel);
		}

		public final SASMRAIDVideoConfig[] newArray(int size)
		{
			return new SASMRAIDVideoConfig[size];
		}
	};
	public static final String START_STYLE_FULLSCREEN = "fullscreen";
	public static final String STOP_STYLE_EXIT = "exit";
	private boolean mAudioMuted;
	private boolean mAutoPlay;
	private boolean mControls;
	private int mHeight;
	private boolean mLoop;
	private String mStartStyle;
	private String mStopStyle;
	private String mURL;
	private int mWidth;

	private SASMRAIDVideoConfig(Parcel parcel)
	{
		boolean controls = true;
		mURL = parcel.readString();
		mWidth = parcel.readInt();
		mHeight = parcel.readInt();
		boolean audioMuted;
		// Only byte 1 reads as true; any other byte gives false.
		if (parcel.readByte() == 1)
		{
			audioMuted = true;
		} else
		{
			audioMuted = false;
		}
		mAudioMuted = audioMuted;
		boolean autoPlay;
		if (parcel.readByte() == 1)
		{
			autoPlay = true;
		} else
		{
			autoPlay = false;
		}
		mAutoPlay = autoPlay;
		boolean loop;
		if (parcel.readByte() == 1)
		{
			loop = true;
		} else
		{
			loop = false;
		}
		mLoop = loop;
		// controls starts as true and is cleared unless the byte is 1, the same rule as the other
		// flags.
		if (parcel.readByte() != 1)
		{
			controls = false;
		}
		mControls = controls;
		mStartStyle = parcel.readString();
		mStopStyle = parcel.readString();
	}

	public SASMRAIDVideoConfig(String url, int width, int height, boolean audioMuted, boolean autoPlay, boolean loop, boolean controls, String startStyle, String stopStyle)
	{
		mURL = url;
		mWidth = width;
		mHeight = height;
		mAudioMuted = audioMuted;
		mAutoPlay = autoPlay;
		mLoop = loop;
		mControls = controls;
		mStartStyle = startStyle;
		mStopStyle = stopStyle;
	}

	public int describeContents()
	{
		return 0;
	}

	public int getHeight()
	{
		return mHeight;
	}

	public String getStartStyle()
	{
		return mStartStyle;
	}

	public String getStopStyle()
	{
		return mStopStyle;
	}

	public String getURL()
	{
		return mURL;
	}

	/**
	 * Returns width over height as a float, or 0 when height is 0 instead of Infinity or NaN; for
	 * example, 640x360 gives about 1.78.
	 */
	public float getVideoRatio()
	{
		if (mHeight != 0)
		{
			return (float) mWidth / (float) mHeight;
		} else
		{
			return 0.0F;
		}
	}

	public int getWidth()
	{
		return mWidth;
	}

	public boolean hasControls()
	{
		return mControls;
	}

	public boolean isAudioMuted()
	{
		return mAudioMuted;
	}

	public boolean isAutoPlay()
	{
		return mAutoPlay;
	}

	public boolean isExitStopStyle()
	{
		// The stop style must be non-null here, and matching against exit is exact and case
		// sensitive; isFullscreenStartStyle follows the same rule.
		return mStopStyle.equals("exit");
	}

	public boolean isFullscreenStartStyle()
	{
		return mStartStyle.equals("fullscreen");
	}

	public boolean isLoop()
	{
		return mLoop;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		// Booleans are written as 1 or 0, and any change to this order must be mirrored in the
		// parcel constructor.
		byte controlsValue = 1;
		parcel.writeString(mURL);
		parcel.writeInt(mWidth);
		parcel.writeInt(mHeight);
		byte audioMutedValue;
		if (mAudioMuted)
		{
			audioMutedValue = 1;
		} else
		{
			audioMutedValue = 0;
		}
		parcel.writeByte((byte) audioMutedValue);
		byte autoPlayValue;
		if (mAutoPlay)
		{
			autoPlayValue = 1;
		} else
		{
			autoPlayValue = 0;
		}
		parcel.writeByte((byte) autoPlayValue);
		byte loopValue;
		if (mLoop)
		{
			loopValue = 1;
		} else
		{
			loopValue = 0;
		}
		parcel.writeByte((byte) loopValue);
		if (!mControls)
		{
			controlsValue = 0;
		}
		parcel.writeByte((byte) controlsValue);
		parcel.writeString(mStartStyle);
		parcel.writeString(mStopStyle);
	}

}
