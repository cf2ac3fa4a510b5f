// Stand-in for kotlinx.coroutines.flow.MutableSharedFlow under its obfuscated name.
package r6

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface u_2 : MutableSharedFlow<Any?>
