// Stand-in for the rule server, checking texts with LanguageTool.
package ai.grazie.rule.server

import ai.grazie.gec.model.problem.SentenceWithProblems
import ai.grazie.gec.rule.model.api.RuleAPI.Correct
import ai.grazie.nlp.langs.Language
import ai.grazie.text.TextRange
import ai.grazie.utils.json.JSON
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import org.languagetool.JLanguageTool
import org.languagetool.Languages
import java.net.InetSocketAddress

fun startRuleServer(port: Int): HttpServer = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
  createContext("/") { exchange ->
    val body = JSON.Default.parseToJsonElement(exchange.requestBody.reader().readText()).jsonObject
    val code = (body["lang"] ?: body["language"])!!.jsonPrimitive.content
    val language = Language.entries.first { code == it.iso || code == it.name }
    val tool = JLanguageTool(Languages.getLanguageForShortCode(language.iso))
    val sentences = (body["texts"] ?: body["sentences"])!!.jsonArray.map { it.jsonPrimitive.content }.map { text ->
      SentenceWithProblems(text, language, tool.check(text).map {
        SentenceWithProblems.Problem(TextRange(it.patternFromPos, it.patternToPos), TextRange(it.fromPos, it.toPos), it.rule.id, it.rule.description, it.message, it.suggestedReplacements)
      })
    }
    val answer = if (exchange.requestURI.path.endsWith(Correct.V2.path)) JSON.Default.encodeToString(Correct.V2.Response(sentences))
    else JSON.Default.encodeToString(sentences.map { mapOf("warnings" to it.problems) })
    exchange.sendResponseHeaders(200, 0)
    exchange.responseBody.use { it.write(answer.encodeToByteArray()) }
  }
  start()
}

fun main(args: Array<String>) {
  println("Rule server on http://localhost:${startRuleServer(args.firstOrNull()?.toInt() ?: 8080).address.port}")
}
