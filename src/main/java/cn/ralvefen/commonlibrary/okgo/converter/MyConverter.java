package cn.ralvefen.commonlibrary.okgo.converter;

/**
 * Turns the raw response body into the result of
 * {@link cn.ralvefen.commonlibrary.okgo.OkGoWrapper#rxPost}. No code check is made on the body.
 */
public abstract class MyConverter<T> {

    public MyConverter(Class<T> clazz) {
    }

    public abstract T convert(String response) throws Throwable;
}
