package com.mingle.twine.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mingle.twine.models.response.BaseError;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Turns a failed request into the server's error. The server answers a refused request with
 * {"error": {"code": ..., "message": ...}}; anything else (no connection, a body that is not
 * JSON) becomes an error with the throwable's own message, so parseError never returns null.
 */
public class ErrorParser {
    private final Gson gson = new Gson();
    /** An error body can be read once, so each throwable's parsed error is kept while it lives. */
    private final Map<Throwable, BaseError> parsed = Collections.synchronizedMap(new WeakHashMap<>());

    public BaseError parseError(Throwable throwable) {
        BaseError error = parsed.get(throwable);
        if (error == null) {
            error = serverError(throwable);
            if (error == null) {
                String code = throwable instanceof IOException ? "network_error" : "unknown_error";
                error = new BaseError(code, String.valueOf(throwable.getMessage()));
            }
            parsed.put(throwable, error);
        }
        return error;
    }

    /** The server's message, or defaultMessage when the server sent none. */
    public String getErrorMessage(Throwable throwable, String defaultMessage) {
        BaseError error = parseError(throwable);
        return isServerError(throwable) && error.getMessage() != null && !error.getMessage().isEmpty()
                ? error.getMessage() : defaultMessage;
    }

    private boolean isServerError(Throwable throwable) {
        return throwable instanceof HttpException && !"http_error".equals(parseError(throwable).getCode());
    }

    private BaseError serverError(Throwable throwable) {
        if (!(throwable instanceof HttpException)) {
            return null;
        }
        HttpException httpException = (HttpException) throwable;
        ResponseBody body = httpException.response() != null ? httpException.response().errorBody() : null;
        if (body != null) {
            try {
                ErrorBody errorBody = gson.fromJson(body.string(), ErrorBody.class);
                if (errorBody != null && errorBody.error != null) {
                    return errorBody.error;
                }
            } catch (IOException | JsonParseException e) {
                // not the server's error shape: fall through to the status line
            }
        }
        return new BaseError("http_error", httpException.getMessage());
    }

    private static class ErrorBody {
        BaseError error;
    }
}
