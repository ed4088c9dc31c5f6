/*
 * A key and its text value from one INFO row, carried in a Parcel as two strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class InfoEntity implements Parcelable {
	public static final Parcelable.Creator<InfoEntity> CREATOR = new Parcelable.Creator<InfoEntity>() {
		@Override
		public InfoEntity createFromParcel(Parcel source) {
			return new InfoEntity(source);
		}

		@Override
		public InfoEntity[] newArray(int size) {
			return new InfoEntity[size];
		}
	};
	public String key;
	public String value;

	public InfoEntity() {
	}

	/**
	 * Reads the key, then the value, the order writeToParcel writes them.
	 */
	protected InfoEntity(Parcel in) {
		this.key = in.readString();
		this.value = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.key);
		dest.writeString(this.value);
	}
}
