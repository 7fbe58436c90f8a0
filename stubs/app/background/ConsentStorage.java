// Stand-in for Google UMP's internals (not served by Maven): the consent storage
package app.background;

public class ConsentStorage {
}
