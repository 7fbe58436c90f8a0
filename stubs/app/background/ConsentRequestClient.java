// Stand-in for Google UMP's internals (not served by Maven): the consent request client
package app.background;

public class ConsentRequestClient {
}
