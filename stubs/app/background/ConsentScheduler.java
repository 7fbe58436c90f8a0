// Stand-in for Google UMP's internals (not served by Maven): the consent work scheduler
package app.background;

public class ConsentScheduler {
}
