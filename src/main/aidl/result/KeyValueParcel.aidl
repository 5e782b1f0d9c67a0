package result;

parcelable KeyValueParcel;
