package com.meta.mgsipclib.bean;

parcelable MgsResult;
