package app.domain;

import com.meta.box.data.base.ApiResult;
import com.meta.box.data.model.domain.DomainNameResult;

import pn.Continuation;

import wp.o_2;

/**
 * Only the Continuation's type gives the result shape: ApiResult wrapping DomainNameResult.
 */
public interface DomainApi {
    @o_2("/domain/getList")
    Object getDomainList(Continuation<? super ApiResult<DomainNameResult>> continuation);
}
