package result;

parcelable ResultWrapper;
