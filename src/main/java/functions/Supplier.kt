package functions

/** The action an ad flow runs once when it ends (shown and closed, failed, skipped or timed out). */
typealias Supplier = () -> Any?
