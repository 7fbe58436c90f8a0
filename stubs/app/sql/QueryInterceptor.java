// Stand-in for AndroidX Room's internals (not served by Maven): its query interceptor
package app.sql;

public class QueryInterceptor {
}
