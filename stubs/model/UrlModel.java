// Stand-in for Glide's internals (not served by Maven): its URL model
package model;

public class UrlModel {
}
